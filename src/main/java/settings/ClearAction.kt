package settings

import app.reader.settings.MutableState
import app.settings.SettingUtils

/** Clears a choice row's setting (kind 0 its menu, 1 its buttons), then commits. */
class ClearAction(private val preference: MutableState, private val commit: () -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        SettingUtils.reset(preference)
        commit()
    }
}
