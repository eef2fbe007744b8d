/*
 * Zero-argument function that picks its result by index from the editor. It returns either raw
 * preference values, effective settings values, effective values with a default in place of null,
 * or booleans derived from the layout mode and settings. The boolean cases combine LayoutMode
 * REFLOWABLE or FIXED with flags such as verticalText, scroll or publisherStyles, or with whether
 * a preference is set. Each call reads the current state again, so results follow later edits.
 */
package app.reader.settings2;

import app.reader.settings.Color2;
import app.reader.settings.ReaderTheme;
import kotlin.jvm.functions.Function0;
import layout.LayoutMode;
import app.state.MutableStateBase;

public final class ReflowSettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor editor;

    public ReflowSettingsBlock(final PreferencesEditor editor, final int index) {
        this.index = index;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return editor.state.preferences.fontWeight;
            case 1: return editor.state.settings.readingProgression;
            case 2: return editor.state.preferences.scroll;
            case 3: return editor.state.settings.columnCount;
            case 4: return editor.state.settings.scroll;
            // True only for reflowable layout with horizontal text, so vertical text or a fixed
            // layout gives false.
            case 5: return editor.layout == LayoutMode.REFLOWABLE && !editor.state.settings.verticalText;
            case 6: return editor.state.preferences.spread;
            case 7: return editor.state.settings.spread;
            case 8: return editor.layout == LayoutMode.FIXED;
            case 9: {
                final Double fontWeight = editor.state.settings.fontWeight;
                // A null fontWeight setting reads as 1.0.
                return fontWeight != null ? fontWeight.doubleValue() : 1.0;
            }
            case 10: return editor.state.preferences.textAlign;
            case 11: return editor.state.settings.textAlign;
            // True only when the layout is reflowable and scroll is off, so scrolling reflow gives
            // false.
            case 12: return editor.layout == LayoutMode.REFLOWABLE && !editor.state.settings.scroll;
            case 13: return editor.state.preferences.textColor;
            case 14: {
                final Color2 textColor = editor.state.settings.textColor;
                final int color;
                if (textColor != null) {
                    color = textColor.value;
                } else {
                    // Falls back to the text color of the current (or default) theme.
                    final MutableStateBase theme = editor.theme;
                    // primary is asked first, and fallback is invoked only when primary yields
                    // null. The fallback result is dereferenced directly, so it must not be null
                    // here.
                    final ReaderTheme current = (ReaderTheme) theme.primary.invoke();
                    color = (current == null ? (ReaderTheme) theme.fallback.invoke() : current).foregroundColor;
                }
                // Both an explicit textColor setting and a theme color come back as a Color2
                // wrapping the raw int.
                return new Color2(color);
            }
            case 15: {
                return editor.layout == LayoutMode.REFLOWABLE && editor.state.preferences.textColor != null;
            }
            case 16: return editor.state.preferences.textNormalization;
            case 17: {
                return editor.layout == LayoutMode.REFLOWABLE && editor.state.preferences.fontWeight != null;
            }
            case 18: return editor.state.settings.textNormalization;
            case 19: return editor.layout == LayoutMode.REFLOWABLE;
            case 20: return editor.state.preferences.theme;
            case 21: return editor.state.settings.theme;
            case 22: return editor.layout == LayoutMode.REFLOWABLE;
            case 23: return editor.state.preferences.typeScale;
            case 24: {
                final Double typeScale = editor.state.settings.typeScale;
                // A null typeScale setting reads as 1.2.
                return typeScale != null ? typeScale.doubleValue() : 1.2;
            }
            case 25: {
                // Example: reflowable layout with publisherStyles false and a typeScale preference
                // of 1.5 gives true, while publisherStyles true gives false.
                return editor.layout == LayoutMode.REFLOWABLE && !editor.state.settings.publisherStyles && editor.state.preferences.typeScale != null;
            }
            case 26: return editor.state.preferences.verticalText;
            case 27: return editor.state.settings.verticalText;
            case 28: return editor.layout == LayoutMode.REFLOWABLE;
            // Any index above 28 lands here and, like indexes 19, 22 and 28, reports whether the
            // layout is reflowable.
            default: {
                return editor.layout == LayoutMode.REFLOWABLE;
            }
        }
    }
}
