/*
 * When Compose invokes it with a Composer and an Integer, replays the stored SelectionPreference
 * call and returns Unit; the Integer is unboxed but otherwise unused.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Keeps the arguments of one SelectionPreference call. Both $effectiveValue and $value are
 * forwarded whatever $enabled is.
 */
public final class ListComposable implements Function2 {
    public final String $title;
    public final List $values;
    public final boolean $enabled;
    public final Object $effectiveValue;
    public final Object $value;
    /**
     * Of the three callbacks only $onRestoreDefault takes no argument; $label and $onSelect each
     * take one.
     */
    public final Function1 $label;
    public final Function0 $onRestoreDefault;
    public final Function1 $onSelect;
    public final int $$changed;

    /**
     * effectiveValue becomes $effectiveValue and value becomes $value; swapping them swaps the two
     * in the call.
     */
    public ListComposable(String title, List values, boolean enabled, Object effectiveValue, Object value, Function1 label, Function0 onRestoreDefault, Function1 onSelect, int changed) {
        $title = title;
        $values = values;
        $enabled = enabled;
        $effectiveValue = effectiveValue;
        $value = value;
        $label = label;
        $onRestoreDefault = onRestoreDefault;
        $onSelect = onSelect;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Bit 0 of the stored flags is set first, so for example 2 is passed to updateChangedFlags
        // as 3.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Forwards the fields in constructor order, with the Composer and derived flags appended,
        // so the stored $$changed itself never reaches the call.
        TypefaceCompatImpl.SelectionPreference($title, $values, $enabled, $effectiveValue, $value, $label, $onRestoreDefault, $onSelect, composer, i);
        return Unit.INSTANCE;
    }
}
