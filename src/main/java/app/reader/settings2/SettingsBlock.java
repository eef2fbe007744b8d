/*
 * Zero-argument function that picks its result by index from the editor. It returns either raw
 * preference values, effective settings values, effective numbers and flags with a default in
 * place of null, or booleans derived from the layout mode, publisherStyles and whether a
 * preference is set. Colors come back as Color2, and when no color is set the value is taken from
 * the current or default theme. Each call reads the current state again, so nothing is cached
 * between calls.
 */
package app.reader.settings2;

import app.reader.settings.Color2;
import app.reader.settings.ReaderTheme;
import kotlin.jvm.functions.Function0;
import layout.LayoutMode;
import app.state.MutableStateBase;

public final class SettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor editor;

    public SettingsBlock(final PreferencesEditor editor, final int index) {
        this.index = index;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return editor.state.preferences.backgroundColor;
            case 1: {
                final Color2 backgroundColor = editor.state.settings.backgroundColor;
                final int color;
                if (backgroundColor != null) {
                    color = backgroundColor.value;
                } else {
                    // Falls back to the background color of the current (or default) theme.
                    final MutableStateBase theme = editor.theme;
                    // primary is asked first, and fallback is invoked only when primary yields
                    // null. The fallback result is dereferenced directly, so it must not be null
                    // here.
                    final ReaderTheme current = (ReaderTheme) theme.primary.invoke();
                    color = (current == null ? (ReaderTheme) theme.fallback.invoke() : current).backgroundColor;
                }
                return new Color2(color);
            }
            case 2: return editor.state.preferences.imageFilter;
            case 3: return editor.state.settings.imageFilter;
            // True only when the effective theme is exactly DARK, so LIGHT, SEPIA or any other
            // theme gives false.
            case 4: return editor.state.settings.theme == ReaderTheme.DARK;
            case 5: return editor.state.preferences.language;
            case 6: return editor.state.settings.language;
            case 7: return editor.state.preferences.letterSpacing;
            case 8: return editor.state.settings.fontSize;
            case 9: {
                final Double letterSpacing = editor.state.settings.letterSpacing;
                return letterSpacing != null ? letterSpacing.doubleValue() : 0.0;
            }
            // Only checks whether a background color preference is set, whatever the layout mode.
            case 10: return editor.state.preferences.backgroundColor != null;
            case 11: return editor.state.preferences.ligatures;
            case 12: {
                final Boolean ligatures = editor.state.settings.ligatures;
                // A null ligatures setting reads as false.
                return ligatures != null ? ligatures.booleanValue() : false;
            }
            case 13: return editor.state.preferences.lineHeight;
            case 14: {
                final Double lineHeight = editor.state.settings.lineHeight;
                // A null lineHeight setting reads as 1.2.
                return lineHeight != null ? lineHeight.doubleValue() : 1.2;
            }
            case 15: {
                // Example: reflowable layout with publisherStyles false and a lineHeight
                // preference of 1.5 gives true, while publisherStyles true or a FIXED layout gives
                // false.
                return editor.layout == LayoutMode.REFLOWABLE && !editor.state.settings.publisherStyles && editor.state.preferences.lineHeight != null;
            }
            case 16: return editor.layout == LayoutMode.REFLOWABLE;
            case 17: return editor.state.preferences.pageMargins;
            case 18: return editor.state.settings.pageMargins;
            case 19: return editor.layout == LayoutMode.REFLOWABLE;
            case 20: return editor.state.preferences.paragraphIndent;
            case 21: {
                final Double paragraphIndent = editor.state.settings.paragraphIndent;
                // A null paragraphIndent setting reads as 0.0.
                return paragraphIndent != null ? paragraphIndent.doubleValue() : 0.0;
            }
            case 22: return editor.state.preferences.paragraphSpacing;
            case 23: {
                final Double paragraphSpacing = editor.state.settings.paragraphSpacing;
                // A null paragraphSpacing setting reads as 0.0.
                return paragraphSpacing != null ? paragraphSpacing.doubleValue() : 0.0;
            }
            case 24: {
                // Requires all three conditions, so an unset paragraphSpacing preference gives
                // false even in reflowable layout with publisher styles off.
                return editor.layout == LayoutMode.REFLOWABLE && !editor.state.settings.publisherStyles && editor.state.preferences.paragraphSpacing != null;
            }
            case 25: return editor.state.preferences.columnCount;
            case 26: return editor.state.preferences.publisherStyles;
            case 27: return editor.state.settings.publisherStyles;
            case 28: return editor.layout == LayoutMode.REFLOWABLE;
            // Any index above 28 returns the reading progression preference.
            default: {
                return editor.state.preferences.readingProgression;
            }
        }
    }
}
