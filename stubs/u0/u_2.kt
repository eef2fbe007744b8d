// Obfuscated name of Compose's Color (packed as a Long): b copies with an alpha, h is Unspecified.
package u0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField
    val h: Long = Color.Unspecified.value.toLong()
}
