/*
 * Makes one change to a settings MutableState and then calls onDone. Kind 1 flips a boolean, and
 * every other kind resets the state through SettingUtils.
 */
package app.reader.ui

import app.reader.settings.MutableState
import app.settings.SettingUtils

class ToggleAction(
    private val state: MutableState,
    private val onDone: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                SettingUtils.reset(state)
                onDone()
                return
            }
            1 -> {
                // A null stored value falls back to the effective value before negating. For
                // example, stored null with effective true sets false.
                state.set(!((state.getValue() as Boolean?) ?: (state.getEffectiveValue() as Boolean)))
                onDone()
                return
            }
            else -> {
                SettingUtils.reset(state)
                onDone()
            }
        }
    }
}
