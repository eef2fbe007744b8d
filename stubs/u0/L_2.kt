// Obfuscated name of Compose's ColorKt: m is compositeOver (packed colours).
package u0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object L_2 {
    @JvmStatic
    fun m(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
