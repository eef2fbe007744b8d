package app.reader.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Keeps the arguments of one SelectionPreference call. Both $selectedItems and $selectedItem are
 * forwarded whatever $isMultiChoice is.
 */
public final class ListComposable implements Function2 {
    public final String $title;
    public final List $values;
    public final boolean $isMultiChoice;
    public final Object $selectedItems;
    public final Object $selectedItem;
    public final Function1 $onDismiss;
    public final Function0 $onRestoreDefault;
    public final Function1 $onItemLongTap;
    public final int $$changed;

    /**
     * object becomes $selectedItems and object2 becomes $selectedItem; swapping them swaps the two
     * in the call.
     */
    public ListComposable(String str, List list, boolean z, Object object, Object object2, Function1 function1, Function0 block1, Function1 function6, int i2) {
        $title = str;
        $values = list;
        $isMultiChoice = z;
        $selectedItems = object;
        $selectedItem = object2;
        $onDismiss = function1;
        $onRestoreDefault = block1;
        $onItemLongTap = function6;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Stored flags with bit 0 set. The Integer argument does not contribute.
        final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TypefaceCompatImpl.SelectionPreference($title, $values, $isMultiChoice, $selectedItems, $selectedItem, $onDismiss, $onRestoreDefault, $onItemLongTap, composer2, i);
        return Unit.INSTANCE;
    }
}
