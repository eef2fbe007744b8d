/*
 * Mutable holder of bounds, a boxed pageCount that may be null, and coverUrl.
 */
package app.model;

import android.graphics.RectF;

public final class CoverInfo {
   public RectF bounds;
   public Integer pageCount;
   public String coverUrl;
}
