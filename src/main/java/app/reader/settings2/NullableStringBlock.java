/*
 * Zero-argument function that reads the editor's font family and wraps it in a FontFamily, or
 * returns null when none is set. Index 0 reads the preference value and any other index reads the
 * effective settings value.
 */
package app.reader.settings2;

import app.reader.settings.FontFamily;
import kotlin.jvm.functions.Function0;

public final class NullableStringBlock implements Function0 {
    public final int index;
    public final PreferencesEditor editor;

    public NullableStringBlock(final PreferencesEditor editor, final int index) {
        this.index = index;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Although the default label comes first, it only catches indexes other than 0.
            default: {
                final String fontFamily = editor.state.settings.fontFamily;
                return fontFamily != null ? new FontFamily(fontFamily) : null;
            }
            case 0: {
                final String fontFamily = editor.state.preferences.fontFamily;
                return fontFamily != null ? new FontFamily(fontFamily) : null;
            }
        }
    }
}
