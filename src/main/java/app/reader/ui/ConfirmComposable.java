/*
 * Keeps the arguments of either a ComparablePreferenceItem call (variant 0) or an OptionPreference
 * call (variant 1) and replays them when Compose invokes it with a Composer and an Integer. The
 * two constructors share fields whose names fit neither case fully, so each field holds a
 * different kind of value per variant and invoke casts it back.
 */
package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Function;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfirmComposable implements Function2 {
    public final int variant;
    public final String $title;
    public final Object $value;
    /**
     * Holds the options List for variant 1 and the onDecrement Function0 for variant 0.
     */
    public final Object $leadingIcon;
    public final boolean $isEnabled;
    public final Function1 $formatValue;
    /**
     * Holds onSelect, a Function1, for variant 1 and onClear, a Function0, for variant 0.
     */
    public final Function $onLongTap;
    /**
     * onClear for variant 1, onIncrement for variant 0.
     */
    public final Function0 $onChanged;
    public final int $$changed;

    public ConfirmComposable(String title, Object value, List options, boolean enabled, Function1 formatValue, Function1 onSelect, Function0 onClear, int changed) {
        variant = 1;
        $title = title;
        $value = value;
        $leadingIcon = options;
        $isEnabled = enabled;
        $formatValue = formatValue;
        $onLongTap = onSelect;
        $onChanged = onClear;
        $$changed = changed;
    }

    /**
     * onDecrement goes to $leadingIcon and onClear to $onLongTap. Case 0 passes onIncrement,
     * onDecrement, onClear in that order, matching this constructor.
     */
    public ConfirmComposable(String title, boolean enabled, Comparable value, Function1 formatValue, Function0 onIncrement, Function0 onDecrement, Function0 onClear, int changed) {
        variant = 0;
        $title = title;
        $isEnabled = enabled;
        $value = value;
        $formatValue = formatValue;
        $onChanged = onIncrement;
        $leadingIcon = onDecrement;
        $onLongTap = onClear;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // Bit 0 of $$changed is set before updateChangedFlags, so for example 0 goes
                    // in as 1.
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    TypefaceCompatImpl.ComparablePreferenceItem($title, $isEnabled, (Comparable) $value, $formatValue, $onChanged, (Function0) $leadingIcon, (Function0) $onLongTap, composer, i);
                    return Unit.INSTANCE;
                }
            // Taken by variant 1 and by any other number, so only a variant of 0 reaches
            // ComparablePreferenceItem.
            default:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    TypefaceCompatImpl.OptionPreference($title, $value, (List) $leadingIcon, $isEnabled, $formatValue, (Function1) $onLongTap, $onChanged, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
