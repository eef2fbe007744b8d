package app.reader.settings2;

import app.reader.settings.Color2;
import app.reader.settings.ReaderTheme;
import kotlin.jvm.functions.Function0;
import layout.LayoutMode;
import app.state.MutableStateBase;

/**
 * Same index scheme as SettingsBlock over other settings; any index outside 0 to 28 returns the
 * reflowable check.
 */
public final class ReflowSettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor settings;

    public ReflowSettingsBlock(final PreferencesEditor settings, final int n) {
        this.index = n;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return settings.state.preferences.fontWeight;
            case 1: return settings.state.settings.readingProgression;
            case 2: return settings.state.preferences.scroll;
            case 3: return settings.state.settings.columnCount;
            case 4: return settings.state.settings.scroll;
            // True for reflowable layout only while vertical text is off.
            case 5: return settings.layout == LayoutMode.REFLOWABLE && !settings.state.settings.verticalText;
            case 6: return settings.state.preferences.spread;
            case 7: return settings.state.settings.spread;
            case 8: return settings.layout == LayoutMode.FIXED;
            case 9: {
                final Double fontWeight = settings.state.settings.fontWeight;
                // Unset font weight reads as 1.0.
                return fontWeight != null ? fontWeight.doubleValue() : 1.0;
            }
            case 10: return settings.state.preferences.textAlign;
            case 11: return settings.state.settings.textAlign;
            // True for reflowable layout only while scrolling is off.
            case 12: return settings.layout == LayoutMode.REFLOWABLE && !settings.state.settings.scroll;
            case 13: return settings.state.preferences.textColor;
            case 14: {
                final PreferencesEditor settings0 = settings;
                final Color2 setting = settings0.state.settings.textColor;
                final int base;
                if (setting != null) {
                    base = setting.value;
                } else {
                    // Falls back to the text color of the current (or default) theme.
                    final MutableStateBase theme = settings0.theme;
                    final ReaderTheme current = (ReaderTheme) ((Function0) theme.primary).invoke();
                    // When the primary supplier returns null, the fallback must return a theme or
                    // this throws NullPointerException.
                    base = (current == null ? (ReaderTheme) ((Function0) theme.fallback).invoke() : current).foregroundColor;
                }
                return new Color2(base);
            }
            case 15: {
                final PreferencesEditor settings1 = settings;
                // Unlike the type scale case, this ignores publisher styles.
                return settings1.layout == LayoutMode.REFLOWABLE && settings1.state.preferences.textColor != null;
            }
            case 16: return settings.state.preferences.textNormalization;
            case 17: {
                final PreferencesEditor settings2 = settings;
                return settings2.layout == LayoutMode.REFLOWABLE && settings2.state.preferences.fontWeight != null;
            }
            case 18: return settings.state.settings.textNormalization;
            case 19: return settings.layout == LayoutMode.REFLOWABLE;
            case 20: return settings.state.preferences.theme;
            case 21: return settings.state.settings.theme;
            case 22: return settings.layout == LayoutMode.REFLOWABLE;
            case 23: return settings.state.preferences.typeScale;
            case 24: {
                final Double typeScale = settings.state.settings.typeScale;
                // Unset type scale reads as 1.2.
                return typeScale != null ? typeScale.doubleValue() : 1.2;
            }
            case 25: {
                final PreferencesEditor settings3 = settings;
                return settings3.layout == LayoutMode.REFLOWABLE && !settings3.state.settings.publisherStyles && settings3.state.preferences.typeScale != null;
            }
            case 26: return settings.state.preferences.verticalText;
            case 27: return settings.state.settings.verticalText;
            case 28: return settings.layout == LayoutMode.REFLOWABLE;
            default: {
                return settings.layout == LayoutMode.REFLOWABLE;
            }
        }
    }
}
