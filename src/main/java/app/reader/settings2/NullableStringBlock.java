package app.reader.settings2;

import app.reader.settings.FontFamily;
import kotlin.jvm.functions.Function0;

public final class NullableStringBlock implements Function0 {
    public final int index;
    public final PreferencesEditor settings;

    public NullableStringBlock(final PreferencesEditor settings, final int n) {
        this.index = n;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Index 0 reads the preferred family and every other index the current one; a null name
        // yields null, not a FontFamily.
        switch (index) {
            default: {
                final String c = settings.state.settings.fontFamily;
                return c != null ? new FontFamily(c) : null;
            }
            case 0: {
                final String c = settings.state.preferences.fontFamily;
                return c != null ? new FontFamily(c) : null;
            }
        }
    }
}
