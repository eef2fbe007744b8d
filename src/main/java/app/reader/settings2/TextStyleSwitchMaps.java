/*
 * Builds at class load a table indexed by TextAlignment ordinal that gives each alignment a case
 * number from 1 to 6 for switch statements, and publishes it through textAlignmentMap. Tables for
 * ColumnCount and ReaderTheme are filled the same way.
 */
package app.reader.settings2;

import app.reader.settings.ColumnCount;
import app.reader.settings.ReaderTheme;
import app.reader.settings.TextAlignment;

/** Ordinal lookup tables for switches over enum values. */
public abstract class TextStyleSwitchMaps {
    public static final int[] textAlignmentMap;

    static {
        // Each table is sized by values() so every ordinal has a slot, and a slot left unset stays
        // 0, which matches no case.
        int[] columnCountMap = new int[ColumnCount.values().length];
        try {
            columnCountMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ColumnCount.Companion companion = ColumnCount.Companion;
            columnCountMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] themeMap = new int[ReaderTheme.values().length];
        try {
            // Theme entries are keyed by ordinal(), so LIGHT, DARK and SEPIA map to 1, 2 and 3
            // whatever their declaration order.
            themeMap[ReaderTheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            themeMap[ReaderTheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            themeMap[ReaderTheme.SEPIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Cases are not assigned in ordinal order. Ordinals 1, 4, 5, 2, 0 and 3 receive 1 through
        // 6, so for example ordinal 4 maps to 2 and ordinal 0 maps to 5.
        int[] alignmentMap = new int[TextAlignment.values().length];
        // A NoSuchFieldError is caught per store, leaving only that slot at 0 while the remaining
        // stores still run.
        try {
            alignmentMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignment.Companion companion = TextAlignment.Companion;
            alignmentMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignment.Companion companion = TextAlignment.Companion;
            alignmentMap[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignment.Companion companion = TextAlignment.Companion;
            alignmentMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignment.Companion companion = TextAlignment.Companion;
            alignmentMap[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignment.Companion companion = TextAlignment.Companion;
            alignmentMap[3] = 6;
        } catch (NoSuchFieldError e) {
        }
        textAlignmentMap = alignmentMap;
    }
}
