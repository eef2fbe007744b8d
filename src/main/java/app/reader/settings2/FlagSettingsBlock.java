package app.reader.settings2;

import app.reader.settings.TextAlignment;
import kotlin.jvm.functions.Function0;

public final class FlagSettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor settings;

    public FlagSettingsBlock(final PreferencesEditor settings, final int n) {
        this.index = n;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 are explicit; any other index returns the effective hyphenation flag.
        switch (index) {
            case 0: return settings.state.preferences.wordSpacing;
            case 1: {
                final Double wordSpacing = settings.state.settings.wordSpacing;
                return wordSpacing != null ? wordSpacing.doubleValue() : 0.0;
            }
            case 2: return settings.state.preferences.hyphens;
            case 3: return settings.state.preferences.fontSize;
            default: {
                final ReaderSettings current = settings.state.settings;
                final Boolean hyphens = current.hyphens;
                final boolean booleanValue;
                if (hyphens != null) {
                    // An explicit hyphens value wins even when alignment is JUSTIFY.
                    booleanValue = hyphens;
                } else {
                    // Without an explicit value, hyphenation follows justified alignment.
                    booleanValue = current.textAlign == TextAlignment.JUSTIFY;
                }
                return booleanValue;
            }
        }
    }
}
