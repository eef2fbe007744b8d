package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Keeps the arguments of one CheckboxPreferenceItem call and replays them for each composer. The
 * Integer argument is unboxed and otherwise ignored.
 */
public final class ToggleComposable implements Function2 {
    public final String $text;
    public final boolean $enabled;
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Function0 $onTap;
    public final Function0 $onLongTap;
    public final int $$changed;

    public ToggleComposable(String str, boolean z2, boolean z3, Function1 function1, Function0 block1, Function0 block12, int i2) {
        $text = str;
        $enabled = z2;
        $checked = z3;
        $onCheckedChange = function1;
        $onTap = block1;
        $onLongTap = block12;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Stored flags with bit 0 set.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.CheckboxPreferenceItem($text, $enabled, $checked, $onCheckedChange, $onTap, $onLongTap, composer2, i);
        return Unit.INSTANCE;
    }
}
