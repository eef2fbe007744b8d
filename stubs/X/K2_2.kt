// Obfuscated name of material3's TypographyKt: a is LocalTypography (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package X

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object K2_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
