/*
 * Stores the arguments for one PreferenceRow call and replays them when Compose invokes it as a
 * function of a Composer and an Integer, returning Unit.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColorComposable implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onClear;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    /**
     * Change flags from the original call; $$default is forwarded as is, while this value is
     * adjusted before reuse.
     */
    public final int $$changed;
    public final int $$default;

    public ColorComposable(String title, boolean enabled, Function0 onClick, Function0 onClear, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        $title = title;
        $enabled = enabled;
        $onClick = onClick;
        $onClear = onClear;
        $content = content;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // ORing in 1 sets the lowest bit before updateChangedFlags, so for example a stored 6 goes
        // in as 7; the Integer argument is otherwise unused.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.PreferenceRow($title, $enabled, $onClick, $onClear, $content, composer, i, $$default);
        return Unit.INSTANCE;
    }
}
