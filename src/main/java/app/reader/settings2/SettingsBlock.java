package app.reader.settings2;

import app.reader.settings.Color2;
import app.reader.settings.ReaderTheme;
import kotlin.jvm.functions.Function0;
import layout.LayoutMode;
import app.state.MutableStateBase;

/**
 * Each instance yields one value, chosen by index, from the editor state at the moment of invoke;
 * nothing is cached between calls.
 */
public final class SettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor settings;

    public SettingsBlock(final PreferencesEditor settings, final int n) {
        this.index = n;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 28 are distinct cases; any other index, negative included, falls to default
        // and returns the preferred reading progression.
        switch (index) {
            case 0: return settings.state.preferences.backgroundColor;
            case 1: {
                final PreferencesEditor settings0 = settings;
                final Color2 setting = settings0.state.settings.backgroundColor;
                final int base;
                if (setting != null) {
                    base = setting.value;
                } else {
                    // Falls back to the background color of the current (or default) theme.
                    final MutableStateBase theme = settings0.theme;
                    final ReaderTheme current = (ReaderTheme) ((Function0) theme.primary).invoke();
                    // When the primary supplier returns null, the fallback must return a theme or
                    // this throws NullPointerException.
                    base = (current == null ? (ReaderTheme) ((Function0) theme.fallback).invoke() : current).backgroundColor;
                }
                return new Color2(base);
            }
            case 2: return settings.state.preferences.imageFilter;
            case 3: return settings.state.settings.imageFilter;
            case 4: return settings.state.settings.theme == ReaderTheme.DARK;
            case 5: return settings.state.preferences.language;
            case 6: return settings.state.settings.language;
            case 7: return settings.state.preferences.letterSpacing;
            case 8: return settings.state.settings.fontSize;
            case 9: {
                final Double letterSpacing = settings.state.settings.letterSpacing;
                // Unset letter spacing reads as 0.0; primitive results come back boxed as Double
                // or Boolean.
                return letterSpacing != null ? letterSpacing.doubleValue() : 0.0;
            }
            case 10: return settings.state.preferences.backgroundColor != null;
            case 11: return settings.state.preferences.ligatures;
            case 12: {
                final Boolean ligatures = settings.state.settings.ligatures;
                return ligatures != null ? ligatures.booleanValue() : false;
            }
            case 13: return settings.state.preferences.lineHeight;
            case 14: {
                final Double lineHeight = settings.state.settings.lineHeight;
                // Unset line height reads as 1.2, unlike the 0.0 used for spacing and indent.
                return lineHeight != null ? lineHeight.doubleValue() : 1.2;
            }
            case 15: {
                final PreferencesEditor settings1 = settings;
                // True only for reflowable layout with publisher styles off and a preferred line
                // height set.
                return settings1.layout == LayoutMode.REFLOWABLE && !settings1.state.settings.publisherStyles && settings1.state.preferences.lineHeight != null;
            }
            // Cases 16, 19 and 28 all return the same reflowable check.
            case 16: return settings.layout == LayoutMode.REFLOWABLE;
            case 17: return settings.state.preferences.pageMargins;
            case 18: return settings.state.settings.pageMargins;
            case 19: return settings.layout == LayoutMode.REFLOWABLE;
            case 20: return settings.state.preferences.paragraphIndent;
            case 21: {
                final Double paragraphIndent = settings.state.settings.paragraphIndent;
                return paragraphIndent != null ? paragraphIndent.doubleValue() : 0.0;
            }
            case 22: return settings.state.preferences.paragraphSpacing;
            case 23: {
                final Double paragraphSpacing = settings.state.settings.paragraphSpacing;
                return paragraphSpacing != null ? paragraphSpacing.doubleValue() : 0.0;
            }
            case 24: {
                final PreferencesEditor settings2 = settings;
                // Same three conditions as case 15, with paragraph spacing in place of line
                // height.
                return settings2.layout == LayoutMode.REFLOWABLE && !settings2.state.settings.publisherStyles && settings2.state.preferences.paragraphSpacing != null;
            }
            case 25: return settings.state.preferences.columnCount;
            case 26: return settings.state.preferences.publisherStyles;
            case 27: return settings.state.settings.publisherStyles;
            case 28: return settings.layout == LayoutMode.REFLOWABLE;
            default: {
                return settings.state.preferences.readingProgression;
            }
        }
    }
}
