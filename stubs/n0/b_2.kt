// Obfuscated name of Compose's Alignment companion: y is Top.
package n0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val y: Alignment.Vertical = Alignment.Top
}
