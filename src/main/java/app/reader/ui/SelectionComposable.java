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
    public final Object $effectiveValue;
    public final Object $value;
    public final Function1 $onSelect;
    public final int $dirty;
    public final Function1 $label;

    public SelectionComposable(List entries, Object effectiveValue, Object value, Function1 onSelect, int dirty, Function1 label) {
        $entries = entries;
        $effectiveValue = effectiveValue;
        $value = value;
        $onSelect = onSelect;
        $dirty = dirty;
        $label = label;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // Nothing changed and the composer may skip this group
        if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(390877567);
            // A new ForwardingCallback wrapping $onSelect is built only when changed returns true
            // or rememberedValue returned Composer.Empty. Otherwise the remembered callback is used.
            boolean changed = composer.changed($onSelect);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ForwardingCallback(0, $onSelect);
                composer.updateRememberedValue(remembered);
            }
            Function1 callback = (Function1) remembered;
            composer.endReplaceGroup();
            androidx.compose.runtime.internal.ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, -1571763561, true, new ComposeRouteBlock(8, $label));
            // Moves bit 12 of $dirty down to bit 3. For example 4096 >> 9 is 8, and 8 & 8 gives 8,
            // while a clear bit 12 gives 0.
            int i = $dirty >> 9 & 8;
            // The flags are i shifted into bits 6 and 9, plus 0x30000. For i = 8 that gives 64 |
            // 512 | 0x30000 = 0x30240, and for i = 0 just 0x30000.
            TypefaceCompatImpl.SingleChoiceGroup($entries, $effectiveValue, $value, callback, null, composableLambda, composer, i << 3 | 0x30000 | i << 6);
        }
        return Unit.INSTANCE;
    }
}
