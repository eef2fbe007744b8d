// The name under which the code calls material3's ButtonDefaults (e the scheme's button colours, b an elevation); a is ButtonColors.copy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package X

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object u_2 {
    @JvmStatic
    fun e(colorScheme: ColorScheme): ButtonColors = with(ButtonDefaults) { colorScheme.defaultButtonColors }

    @JvmStatic
    fun b(elevation: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): ButtonElevation =
        ButtonElevation(elevation.dp, elevation.dp, elevation.dp, elevation.dp, elevation.dp)
}

fun ButtonColors.a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    copy(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
