// Obfuscated name of material3's ColorSchemeKt: a is LocalColorScheme.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package X

import androidx.compose.material3.LocalColorScheme

object M_2 {
    @JvmField
    val a = LocalColorScheme
}
