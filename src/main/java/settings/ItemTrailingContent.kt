/*
 * Draws the trailing slot as one vertically centred Row. A null content leaves only the Clear
 * button, and a null onClear leaves only content, so with both null the row is empty.
 */
package settings

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import app.reader.ui.ClearButtonContent

/** A settings row's end (kind 1): its [content], then a Clear button while [onClear] is given. */
class ItemTrailingContent(@Suppress("unused") private val kind: Int, private val content: Any?, private val onClear: (() -> Unit)?) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val row: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            (content as ComposableLambda?)?.invoke(currentComposer, 0)
            // The button calls onClear directly. Its label comes from ClearButtonContent, which is
            // given the button's RowScope.
            if (onClear != null) TextButton(onClick = onClear) { ClearButtonContent(this, currentComposer, 0) }
        }
    }

    /**
     * Only bit 0 of changed is kept, so the caller's other flag bits never reach row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (row as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
