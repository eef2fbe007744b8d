/*
 * Stores the arguments of one CheckboxPreferenceItem call and replays them when Compose invokes it
 * with a Composer and an Integer, returning Unit.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleComposable implements Function2 {
    public final String $text;
    /**
     * $checked and $enabled are separate flags, both passed unchanged.
     */
    public final boolean $checked;
    public final boolean $enabled;
    /**
     * One-argument callback, beside the two no-argument ones $onTap and $onClear; all three are
     * forwarded in this order.
     */
    public final Function1 $onCheckedChange;
    public final Function0 $onTap;
    public final Function0 $onClear;
    public final int $$changed;

    public ToggleComposable(String text, boolean checked, boolean enabled, Function1 onCheckedChange, Function0 onTap, Function0 onClear, int changed) {
        $text = text;
        $checked = checked;
        $enabled = enabled;
        $onCheckedChange = onCheckedChange;
        $onTap = onTap;
        $onClear = onClear;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Stored flags get bit 0 set before updateChangedFlags, so 8 becomes 9.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.CheckboxPreferenceItem($text, $checked, $enabled, $onCheckedChange, $onTap, $onClear, composer, i);
        return Unit.INSTANCE;
    }
}
