// The name under which the code calls material3's ListItemKt: a is ListItem, run with the composer it is handed.
package X

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Null modifier or colors take ListItem's defaults; the elevations are always used as given, and
 * each slot's lambda runs with changed 0.
 */
@Suppress("UNCHECKED_CAST")
object q0_2 {
    private fun slot(content: Any?): (@Composable () -> Unit)? =
        (content as ComposableLambda?)?.let { { it.invoke(currentComposer, 0) } }

    @JvmStatic
    fun a(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
        colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ListItem(
                slot(headline)!!, modifier ?: Modifier, slot(overline), slot(supporting), slot(leading), slot(trailing),
                colors ?: ListItemDefaults.colors(), tonalElevation.dp, shadowElevation.dp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
