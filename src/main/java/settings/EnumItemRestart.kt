/*
 * Stores the arguments of one choice-row call, so the same row can be drawn again. Kind 0 calls
 * ListPreferenceItem and any other kind calls PreferenceItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import androidx.compose.runtime.Composer
import app.reader.settings.ChoiceSetting
import app.ui.util.ListPreferenceItem
import app.ui.util.PreferenceItem
import androidx.compose.runtime.updateChangedFlags

/** Recomposes one choice row with the arguments it was drawn with: kind 0 its buttons, 1 its menu. */
class EnumItemRestart(
    private val name: String,
    private val preference: ChoiceSetting,
    private val syncValue: () -> Unit,
    private val label: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Both branches pass the stored flags with the force bit set, so the row is redrawn rather
        // than skipped. The restart's own force flag is not read.
        if (kind == 0) ListPreferenceItem(name, preference, syncValue, label, composer, updateChangedFlags(changed or 1))
        else PreferenceItem(name, preference, syncValue, label, composer, updateChangedFlags(changed or 1))
    }
}
