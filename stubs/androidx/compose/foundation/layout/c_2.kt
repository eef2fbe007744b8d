// Obfuscated name of foundation's SizeKt: c is the modifier that fills the whole size (fillMaxSize).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
