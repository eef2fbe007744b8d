/*
 * Mutable holder of an untyped ArrayList of items, a label and a long timestamp.
 */
package app.model;

import java.util.ArrayList;

public final class ItemList {
   public ArrayList items;
   public String label;
   public long timestamp;
}
