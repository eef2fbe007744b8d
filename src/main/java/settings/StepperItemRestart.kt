@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import androidx.compose.runtime.Composer
import app.reader.settings.SettingState
import app.ui.util.RangePreference
import androidx.compose.runtime.updateChangedFlags

/** Recomposes a stepper row (kind 0) with the arguments it was drawn with. */
class StepperItemRestart(
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val name: String,
    private val range: SettingState,
    private val syncValue: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Adds the force bit to the stored flags, so the stepper row is drawn again rather than
     * skipped.
     */
    override fun invoke(composer: Composer, force: Int) =
        RangePreference(name, range, syncValue, composer, updateChangedFlags(changed or 1))
}
