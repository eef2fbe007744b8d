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

/**
 * The two constructors store different types in the shared fields. Variant 1 keeps a List in
 * $leadingIcon and a Function1 in $onLongTap, while variant 0 keeps a Function0 in both. invoke
 * casts according to variant.
 */
public final class ConfirmComposable implements Function2 {
    public final int variant;
    public final String $title;
    public final Object $extraContent;
    public final Object $leadingIcon;
    public final boolean $isEnabled;
    public final Function1 $onItemTap;
    public final Function $onLongTap;
    public final Function0 $onChanged;
    public final int $$changed;

    public ConfirmComposable(String str, Object object, List list, boolean z, Function1 function1, Function1 function12, Function0 block1, int i2) {
        variant = 1;
        $title = str;
        $extraContent = object;
        $leadingIcon = list;
        $isEnabled = z;
        $onItemTap = function1;
        $onLongTap = function12;
        $onChanged = block1;
        $$changed = i2;
    }

    /**
     * block12 goes to $leadingIcon and block13 to $onLongTap. Case 0 passes block1, block12,
     * block13 in that order, matching this constructor.
     */
    public ConfirmComposable(String str, boolean z, Comparable comparable, Function1 function1, Function0 block1, Function0 block12, Function0 block13, int i2) {
        variant = 0;
        $title = str;
        $isEnabled = z;
        $extraContent = comparable;
        $onItemTap = function1;
        $onChanged = block1;
        $leadingIcon = block12;
        $onLongTap = block13;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer2 = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    // Valid only for objects built with the variant 0 constructor.
                    Function0 block1 = (Function0) $leadingIcon;
                    Function0 block12 = (Function0) $onLongTap;
                    TypefaceCompatImpl.ComparablePreferenceItem($title, $isEnabled, (Comparable) $extraContent, $onItemTap, $onChanged, block1, block12, composer2, i);
                    return Unit.INSTANCE;
                }
            // Covers variant 1, the only other value either constructor sets.
            default:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    TypefaceCompatImpl.OptionPreference($title, $extraContent, (List) $leadingIcon, $isEnabled, $onItemTap, (Function1) $onLongTap, $onChanged, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
