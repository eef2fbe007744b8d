/*
 * Replays one ChipButton call with its stored click action, flags and content whenever it is
 * invoked with a composer. The file-wide suppression lets it use Compose's internal
 * ComposableLambda and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.util.ChipButton
import androidx.compose.runtime.updateChangedFlags

/** Recomposes one chip with the arguments it was drawn with. */
class ChipButtonRestart(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val active: Boolean,
    private val content: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; the lowest bit is set on the stored flags so that ChipButton
     * is redrawn instead of skipped.
     */
    override fun invoke(composer: Composer, force: Int) =
        ChipButton(onClick, enabled, selected, active, content, composer, updateChangedFlags(changed or 1))
}
