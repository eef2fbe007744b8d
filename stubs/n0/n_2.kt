// Obfuscated name of Compose's Modifier companion: a is the empty Modifier.
package n0

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}
