// Obfuscated name of foundation's ClickableKt: e is Modifier.clickable with its defaults.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = (defaults and 1) != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)
}
