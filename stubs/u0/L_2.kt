// The name under which the code calls Compose graphics' statics: m is ColorKt's compositeOver, y luminance (packed colours).
package u0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

object L_2 {
    @JvmStatic
    fun m(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    @JvmStatic
    fun y(color: Long): Float = Color(color.toULong()).luminance()
}
