// Obfuscated name of material3's ColorSchemeKt: a is LocalColorScheme, g is surfaceColorAtElevation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package X

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object M_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

    @JvmStatic
    fun g(colorScheme: ColorScheme, elevation: Float): Color = colorScheme.surfaceColorAtElevation(elevation.dp)
}
