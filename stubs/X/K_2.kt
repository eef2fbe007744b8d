// Obfuscated name of material3's ColorScheme: n is background.
package X

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

typealias K_2 = ColorScheme

val ColorScheme.n: Color get() = background
