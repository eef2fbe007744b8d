/*
 * Parses the reader theme colors once, when the class loads, into color ints through Android's
 * Color.parseColor.
 */
package app.reader.settings;

import android.graphics.Color;

public abstract class ThemeColors {
    public static final int NEAR_BLACK = Color.parseColor("#121212");
    public static final int WHITE = Color.parseColor("#FFFFFF");
    public static final int OFF_WHITE = Color.parseColor("#FEFEFE");
    public static final int BLACK = Color.parseColor("#000000");
    /**
     * Same string as NEAR_BLACK, so both constants hold the same value.
     */
    public static final int NEAR_BLACK_ALT = Color.parseColor("#121212");
    public static final int SEPIA_PAPER = Color.parseColor("#faf4e8");
}
