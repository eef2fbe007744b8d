// The holder under which the code calls material3's Card and Button statics (lowered: composer, changed, default mask): j is Button, l TextButton, d Card, n CardDefaults.cardColors(containerColor), h IconButton.
package X

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.compose.composable

@Suppress("UNCHECKED_CAST")
object E0_2 {
    @JvmStatic
    fun l(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The defaults mask is never read. A caller that marks enabled as defaulted (bit value 4)
        // gets the enabled value it passed, not TextButton's default of true.
        val button: @Composable () -> Unit = {
            TextButton(
                { onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(),
                elevation, border, contentPadding ?: ButtonDefaults.TextButtonContentPadding, interactionSource,
            ) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
        (button as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    fun j(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The defaults mask is not read here either, so a defaulted enabled is taken as passed. A
        // null elevation reaches Button as no elevation, whereas Button's own default is
        // ButtonDefaults.buttonElevation().
        val button: @Composable () -> Unit = {
            Button(
                onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
                elevation, border, contentPadding ?: ButtonDefaults.ContentPadding, interactionSource,
            ) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
        (button as (Composer, Int) -> Unit)(composer, changed and 1)
    }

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

    @JvmStatic
    fun n(containerColor: Color, composer: Composer): CardColors {
        val colors: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = containerColor) }
        return (colors as (Composer, Int) -> CardColors)(composer, 0)
    }

    @JvmStatic
    fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                { onClick() }, modifier ?: Modifier, enabled || defaults and 4 != 0, colors ?: IconButtonDefaults.iconButtonColors(),
                interactionSource, content as @Composable () -> Unit,
            )
        }
        (button as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
