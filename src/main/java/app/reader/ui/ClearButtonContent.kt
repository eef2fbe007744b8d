/*
 * Draws the fixed text "Clear" in a row scope through X.D2_2.b, passing the composer straight
 * through, unless the changed flags and composer allow a skip.
 */
package app.reader.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

object ClearButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skipped only when bits 0x11 equal 0x10 and skipping is true.
        if ((changed and 0x11) != 0x10 || !composer.skipping) {
            X.D2_2.b("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
