// The name under which the code calls Compose's Color (packed as a Long): b(alpha, c) copies with an alpha; b Black, d White, h Unspecified.
package u0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val d: Long = Color.White.value.toLong()

    @JvmField
    val h: Long = Color.Unspecified.value.toLong()
}
