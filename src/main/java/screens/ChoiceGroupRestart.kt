/*
 * Keeps every argument of one SingleChoiceGroup call, so the chip group can be drawn again from
 * the fields alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.util.SingleChoiceGroup
import androidx.compose.runtime.updateChangedFlags

/** Recomposes a group of chips (kind 3) with the arguments it was drawn with. */
class ChoiceGroupRestart(
    private val options: List<*>,
    private val selected: Any?,
    private val active: Any?,
    private val onSelect: (Any?) -> Any?,
    private val isEnabled: ((Any?) -> Any?)?,
    private val content: ComposableLambda,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Or-ing 1 sets the lowest bit, the force bit, so SingleChoiceGroup redraws instead of
     * skipping. The force argument of invoke is not read.
     */
    override fun invoke(composer: Composer, force: Int) =
        SingleChoiceGroup(options, selected, active, onSelect, isEnabled, content, composer, updateChangedFlags(changed or 1))
}
