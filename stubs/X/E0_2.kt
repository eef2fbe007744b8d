// Obfuscated name of material3's merged Card statics: d is Card (lowered: composer, changed, default mask), n is CardDefaults.cardColors(containerColor).
package X

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import i0.composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object E0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        modifier: Modifier?,
        shape: Shape?,
        colors: CardColors?,
        elevation: CardElevation?,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val card: @Composable () -> Unit = {
            Card(
                modifier ?: Modifier,
                shape ?: CardDefaults.shape,
                colors ?: CardDefaults.cardColors(),
                elevation ?: CardDefaults.cardElevation(),
                border,
                content.composable<@Composable ColumnScope.() -> Unit>(),
            )
        }
        (card as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun n(containerColor: Color, composer: Composer): CardColors {
        val colors: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = containerColor) }
        return (colors as (Composer, Int) -> CardColors)(composer, 0)
    }
}
