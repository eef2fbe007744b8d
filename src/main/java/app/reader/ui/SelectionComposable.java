package app.reader.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.navigation.routes.ComposeRouteBlock;
import app.ui.util.TypefaceCompatImpl;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SelectionComposable implements Function2 {
    public final List $entries;
    public final Object $ifSelected;
    public final Object $ifUnselected;
    public final Function1 $oneWordOnlyHtml$delegate;
    public final int $index;
    public final Function1 $onDismiss;

    public SelectionComposable(List list, Object object, Object object2, Function1 function1, int i2, Function1 function12) {
        $entries = list;
        $ifSelected = object;
        $ifUnselected = object2;
        $oneWordOnlyHtml$delegate = function1;
        $index = i2;
        $onDismiss = function12;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        Composer composerImpl;
        // Nothing changed and the composer may skip this group
        if ((((Number) arg1).intValue() & 3) == 2 && (composerImpl = composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Composer composer3 = composer2;
            composer3.startReplaceGroup(390877567);
            final Function1 function1 = $oneWordOnlyHtml$delegate;
            // A new ForwardingCallback wrapping the delegate is built only when changed returns true
            // or rememberedValue returned Composer.Empty. Otherwise the remembered callback is used.
            boolean changed = composer3.changed(function1);
            Object next = composer3.rememberedValue();
            if (changed || next == Composer.Companion.getEmpty()) {
                next = new ForwardingCallback(0, function1);
                composer3.updateRememberedValue(next);
            }
            Function1 callback = (Function1) next;
            composer3.endReplaceGroup();
            androidx.compose.runtime.internal.ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer3, -1571763561, true, new ComposeRouteBlock(8, $onDismiss));
            // Moves bit 12 of $index down to bit 3. For example 4096 >> 9 is 8, and 8 & 8 gives 8,
            // while a clear bit 12 gives 0.
            int i = $index >> 9 & 8;
            // The flags are i shifted into bits 6 and 9, plus 0x30000. For i = 8 that gives 64 |
            // 512 | 0x30000 = 0x30240, and for i = 0 just 0x30000.
            TypefaceCompatImpl.SingleChoiceGroup($entries, $ifSelected, $ifUnselected, callback, null, composableLambda, composer3, i << 3 | 0x30000 | i << 6);
        }
        return Unit.INSTANCE;
    }
}
