package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Keeps the arguments of one SliderPreferenceItem call. $wholeBookmarkPages is the String passed
 * first, and $value is passed unchanged.
 */
public final class CountComposable implements Function2 {
    public final String $wholeBookmarkPages;
    public final boolean $enabled;
    public final int $value;
    public final boolean $visible;
    public final Function1 $onDrag;
    public final Function0 $onFinalValue;
    public final int $$changed;

    public CountComposable(String str, boolean z2, int i2, boolean z3, Function1 function1, Function0 block1, int i5) {
        $wholeBookmarkPages = str;
        $enabled = z2;
        $value = i2;
        $visible = z3;
        $onDrag = function1;
        $onFinalValue = block1;
        $$changed = i5;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Stored flags with bit 0 set. The Integer argument only has to unbox.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.SliderPreferenceItem($wholeBookmarkPages, $enabled, $value, $visible, $onDrag, $onFinalValue, composer2, i);
        return Unit.INSTANCE;
    }
}
