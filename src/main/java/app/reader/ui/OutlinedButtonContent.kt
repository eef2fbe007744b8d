package app.reader.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

class OutlinedButtonContent(
    private val color: Long,
    private val noValue: Boolean
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skipped only when bits 0x11 equal 0x10 and skipping is true. When a colour is chosen,
        // nothing is drawn.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (noValue) {
            // Icon tint contrasts with the luminance of the color
            X.i0_2.a(Icons.Filled.Edit, "Change color", null, if (u0.L_2.y(color) > 0.5f) u0.u_2.b else u0.u_2.d, composer, 48, 4)
        }
    }
}
