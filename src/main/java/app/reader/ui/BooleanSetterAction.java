/*
 * Holds a MutableState and a variant number, and when invoked as a no-argument function writes a
 * fixed Boolean into that state and returns Unit. The variant alone decides whether the value
 * written is true or false, so several instances can share one state and push it in opposite
 * directions.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class BooleanSetterAction implements Function0 {
    /**
     * Chosen at construction and never changed; variants 0, 1, 3 to 8, 13, 18 and 19 write true,
     * while 2, 9 to 12, 14 to 17 and every other number, negative ones included, write false.
     */
    public final int variant;
    /**
     * Compose state whose readers see each setValue; it is the only thing invoke changes.
     */
    public final MutableState $visible;

    public BooleanSetterAction(MutableState visible, int variant) {
        this.variant = variant;
        $visible = visible;
    }

    @Override
    public final Object invoke() {
        // Each variant writes its boxed Boolean through setValue.
        switch (variant) {
            case 0:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                $visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Catches any variant outside 0 to 19, so for example 20 or -1 writes false rather
            // than failing.
            default:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
