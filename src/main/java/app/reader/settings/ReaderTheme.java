/*
 * Reader color themes, each pairing a foreground and a background color int from ThemeColors; the
 * serializer is built lazily through the companion.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum ReaderTheme {
    LIGHT(ThemeColors.NEAR_BLACK, ThemeColors.WHITE),
    DARK(ThemeColors.OFF_WHITE, ThemeColors.BLACK),
    /**
     * NEAR_BLACK_ALT parses the same string as NEAR_BLACK, so SEPIA's foreground equals LIGHT's.
     */
    SEPIA(ThemeColors.NEAR_BLACK_ALT, ThemeColors.SEPIA_PAPER);

    public static final ReaderThemeCompanion Companion = new ReaderThemeCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(11));
    public final int foregroundColor;
    public final int backgroundColor;

    ReaderTheme(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }
}
