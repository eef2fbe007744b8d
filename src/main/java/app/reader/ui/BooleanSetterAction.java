package app.reader.ui;

import Y5.Function0;
import a0.Y_2;
import app.ui.util.TypefaceCompatImpl;
import L5.Unit;

/**
 * Writes a fixed boolean into $visible, chosen by variant. True for 0, 1, 3–8, 13, 18 and 19.
 * False for 2, 9–12 and 14–17, and for any other value, including negatives and anything from 20
 * up.
 */
public final class BooleanSetterAction implements Function0 {
    public final int variant;
    public final Y_2 $visible;

    public BooleanSetterAction(Y_2 snapshotStateVar, int i2) {
        variant = i2;
        $visible = snapshotStateVar;
    }

    @Override
    public final Object invoke() {
        // Variants 0–2 go through TypefaceCompatImpl.setBooleanState. The rest call setValue
        // directly with a boxed Boolean.
        switch (variant) {
            case 0:
                TypefaceCompatImpl.setBooleanState($visible, true);
                return Unit.INSTANCE;
            case 1:
                TypefaceCompatImpl.setBooleanState($visible, true);
                return Unit.INSTANCE;
            case 2:
                TypefaceCompatImpl.setBooleanState($visible, false);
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
            // Catches every variant not listed, so an unlisted value always writes false.
            default:
                $visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
