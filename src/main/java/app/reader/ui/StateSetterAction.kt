/*
 * Applies a chosen value to a ChoiceSetting and then calls onDone. Kind 0 resets the setting when
 * the value equals the current one and sets it otherwise. Any other kind always sets it.
 */
package app.reader.ui

import app.reader.settings.ChoiceSetting
import app.settings.SettingUtils

class StateSetterAction(
    private val state: ChoiceSetting,
    private val onDone: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        if (kind == 0) {
            // Choosing the current value again resets the setting
            if (value == state.getValue()) SettingUtils.reset(state)
            else state.set(value)
            onDone()
        }
        else {
            state.set(value)
            onDone()
        }
    }
}
