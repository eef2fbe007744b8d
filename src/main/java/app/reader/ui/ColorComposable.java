package app.reader.ui;

import Y5.Function0;
import Y5.Function2;
import a0.Composer;
import app.ui.util.TypefaceCompatImpl;
import L5.Unit;

/**
 * Unlike the sibling holders, this one also carries $$default. It is forwarded unchanged after the
 * flags.
 */
public final class ColorComposable implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final i0.a_2 $summary;
    public final int $$changed;
    public final int $$default;

    public ColorComposable(String str, boolean z, Function0 block1, Function0 block12, i0.a_2 composableLambda, int i2, int i5) {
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
        int i = a0.d_2.Y($$changed | 1);
        TypefaceCompatImpl.ItemContainer($title, $enabled, $onClick, $onLongClick, $summary, composer2, i, $$default);
        return Unit.INSTANCE;
    }
}
