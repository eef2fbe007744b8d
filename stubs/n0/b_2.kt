// Obfuscated name of Compose's Alignment companion: y is Top, z CenterVertically, p is TopStart.
package n0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val p: Alignment = Alignment.TopStart

    @JvmField
    val y: Alignment.Vertical = Alignment.Top

    @JvmField
    val z: Alignment.Vertical = Alignment.CenterVertically
}
