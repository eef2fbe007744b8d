/*
 * Compose invokes the stored call with a Composer and an Integer; the Integer is unboxed and
 * otherwise unused, and the result is always Unit.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Keeps the arguments of one ColorPreferenceItem call. $title is the String passed first, and
 * $value is passed unchanged.
 */
public final class CountComposable implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final int $value;
    /**
     * Forwarded alongside $value as a separate flag, and neither is checked or changed here.
     */
    public final boolean $noValue;
    public final Function1 $onChange;
    public final Function0 $onClear;
    public final int $$changed;

    public CountComposable(String title, boolean enabled, int value, boolean noValue, Function1 onChange, Function0 onClear, int changed) {
        $title = title;
        $enabled = enabled;
        $value = value;
        $noValue = noValue;
        $onChange = onChange;
        $onClear = onClear;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags; a stored 4 goes in as 5.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Passes the fields in constructor order, with the Composer and derived flags last.
        TypefaceCompatImpl.ColorPreferenceItem($title, $enabled, $value, $noValue, $onChange, $onClear, composer, i);
        return Unit.INSTANCE;
    }
}
