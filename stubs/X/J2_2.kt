// Obfuscated name of material3's Typography: n is labelMedium.
@file:JvmName("J2_2Members") // j2_2.kt (another name) would give the same file class
package X

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias J2_2 = Typography

val Typography.n: TextStyle get() = labelMedium
