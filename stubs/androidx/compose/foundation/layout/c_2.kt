// The name under which the code calls foundation-layout's SizeKt: a is fillMaxWidth, the field c fillMaxSize, the method c height, m widthIn (lowered: bit 2 of the mask leaves max unset).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun m(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)
}
