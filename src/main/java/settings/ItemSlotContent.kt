package settings

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A part of a settings row: kind 0 its title (greyed while the setting doesn't apply), kind 1 its
 * switch.
 */
class ItemSlotContent(private val kind: Int, private val first: Any?, private val second: Boolean) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        if (kind == 0) Text(first as String, color = LocalContentColor.current.copy(alpha = if (second) 1f else 0.38f))
        else Switch(checked = second, onCheckedChange = { (first as (Any?) -> Any?)(it) })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
