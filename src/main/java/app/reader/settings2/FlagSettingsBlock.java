/*
 * Zero-argument function whose result is chosen by index from the editor's state. Indexes 0, 2 and
 * 3 return raw preference values, index 1 returns the effective word spacing, and any other index
 * returns whether hyphenation is on. Each call reads the current state again.
 */
package app.reader.settings2;

import app.reader.settings.TextAlignment;
import kotlin.jvm.functions.Function0;

public final class FlagSettingsBlock implements Function0 {
    public final int index;
    public final PreferencesEditor editor;

    public FlagSettingsBlock(final PreferencesEditor editor, final int index) {
        this.index = index;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return editor.state.preferences.wordSpacing;
            case 1: {
                final Double wordSpacing = editor.state.settings.wordSpacing;
                // A null word spacing setting reads as 0.0.
                return wordSpacing != null ? wordSpacing.doubleValue() : 0.0;
            }
            case 2: return editor.state.preferences.hyphens;
            case 3: return editor.state.preferences.fontSize;
            default: {
                final ReaderSettings current = editor.state.settings;
                final Boolean hyphens = current.hyphens;
                // Example: hyphens null with textAlign JUSTIFY gives true, while hyphens false
                // gives false whatever the alignment.
                final boolean hyphenate;
                if (hyphens != null) {
                    hyphenate = hyphens;
                } else {
                    // Without an explicit value, hyphenation follows justified alignment.
                    hyphenate = current.textAlign == TextAlignment.JUSTIFY;
                }
                return hyphenate;
            }
        }
    }
}
