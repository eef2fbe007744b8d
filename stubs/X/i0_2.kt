// The name under which the code calls material3's IconKt: a is Icon (the ImageVector form), run with the composer it is handed.
package X

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object i0_2 {
    /** Each bit of [defaults] set leaves that parameter (by position) at Icon's default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                imageVector, contentDescription,
                if (defaults and 4 == 0) modifier ?: Modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
