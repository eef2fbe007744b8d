/*
 * Replays one of two preference composables for a title, a settings MutableState and a completion
 * callback when Compose invokes it with a Composer and an Integer, returning Unit. The
 * MutableState here is the app's settings type, not the Compose one.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.reader.settings.MutableState;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NameComposable implements Function2 {
    /**
     * Only 0 is tested, so every other value, negative ones included, selects BooleanPreference.
     */
    public final int variant;
    public final String $title;
    public final MutableState $setting;
    public final Function0 $onDone;
    public final int $$changed;

    public NameComposable(String title, MutableState setting, Function0 onDone, int changed, int variant) {
        this.variant = variant;
        $title = title;
        $setting = setting;
        $onDone = onDone;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // 0 shows ColorPreference and any other variant BooleanPreference, both bound to the
        // same MutableState.
        switch (this.variant) {
            case 0:
                // Both branches derive flags the same way, setting bit 0 of $$changed before
                // updateChangedFlags.
                final int i1 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                TypefaceCompatImpl.ColorPreference($title, $setting, $onDone, composer, i1);
                return Unit.INSTANCE;
            default:
                final int i2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                TypefaceCompatImpl.BooleanPreference($title, $setting, $onDone, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
