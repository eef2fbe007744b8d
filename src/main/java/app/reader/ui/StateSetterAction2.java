/*
 * Takes one value, stores it into a settings MutableState and then runs $onDone, returning Unit.
 * Variant 0 expects a Color2 and any other variant a Boolean; the cast fails with
 * ClassCastException if the argument does not match.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.reader.settings.Color2;
import app.reader.settings.MutableState;
import kotlin.Unit;

public final class StateSetterAction2 implements Function1 {
    public final int variant;
    public final MutableState $setting;
    public final Function0 $onDone;

    public StateSetterAction2(MutableState setting, Function0 onDone, int variant) {
        this.variant = variant;
        $setting = setting;
        $onDone = onDone;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                {
                    Color2 color = (Color2) object;
                    // set happens before $onDone, so the callback observes the stored value.
                    $setting.set(color);
                    $onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean value = (Boolean) object;
                    // Unboxing throws on a null Boolean before set is reached.
                    value.booleanValue();
                    $setting.set(value);
                    $onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
