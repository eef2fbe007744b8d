package app.reader.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

/**
 * A button label with fixed text.
 */
object ClearButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope_raw: RowScope,
        composer_raw: Composer,
        i: Int
    ) {
        // Skipped only when bits 0x11 equal 0x10 and skipping is true.
        if ((i and 0x11) != 0x10 || !composer_raw.skipping) {
            X.D2_2.b("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_raw, 6, 0, 131070)
        } else {
            composer_raw.skipToGroupEnd()
        }
    }
}
