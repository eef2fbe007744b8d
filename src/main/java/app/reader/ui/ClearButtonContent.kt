package app.reader.ui

import a0.L
import a0.x
import androidx.compose.foundation.layout.RowScope

/**
 * A button label with fixed text.
 */
object ClearButtonContent : (RowScope, a0.m, Int) -> Unit {
    override fun invoke(
        scope_raw: RowScope,
        composer_raw: a0.m,
        i: Int
    ) {
        // Skipped only when bits 0x11 equal 0x10 and x() is true.
        if ((i and 0x11) != 0x10 || !(composer_raw as a0.q_2).x()) {
            X.D2_2.b("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_raw, 6, 0, 131070)
        } else {
            (composer_raw as a0.q_2).L()
        }
    }
}
