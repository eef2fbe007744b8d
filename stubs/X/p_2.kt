// The name under which the code calls material3's AndroidMenu_androidKt: b is DropdownMenuItem (lowered, its defaults folded in: null and false stand for them), run with the composer it is handed.
package X

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        text: Any, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int,
    ) {
        val item: @Composable () -> Unit = {
            DropdownMenuItem(
                text as @Composable () -> Unit, { onClick() }, modifier ?: Modifier,
                leadingIcon as (@Composable () -> Unit)?, trailingIcon as (@Composable () -> Unit)?, true,
                colors ?: MenuDefaults.itemColors(), contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding, interactionSource,
            )
        }
        (item as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
