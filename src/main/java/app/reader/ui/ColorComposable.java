package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Unlike the sibling holders, this one also carries $$default. It is forwarded unchanged after the
 * flags.
 */
public final class ColorComposable implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final androidx.compose.runtime.internal.ComposableLambda $summary;
    public final int $$changed;
    public final int $$default;

    public ColorComposable(String str, boolean z, Function0 block1, Function0 block12, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i2, int i5) {
        $title = str;
        $enabled = z;
        $onClick = block1;
        $onLongClick = block12;
        $summary = composableLambda;
        $$changed = i2;
        $$default = i5;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Only $$changed gets bit 0 set. $$default is left as constructed.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.PreferenceRow($title, $enabled, $onClick, $onLongClick, $summary, composer2, i, $$default);
        return Unit.INSTANCE;
    }
}
