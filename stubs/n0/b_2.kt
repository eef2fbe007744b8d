// Obfuscated name of Compose UI's Alignment.Companion: y is Top.
package n0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val y: Alignment.Vertical = Alignment.Top
}
