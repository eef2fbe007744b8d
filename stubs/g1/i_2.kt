// Obfuscated name of Compose text's TextAlign (a value class; its constructor is internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package g1

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign(value)
