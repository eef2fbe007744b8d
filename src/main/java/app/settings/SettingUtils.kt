package app.settings

import app.reader.settings.MutableState

object SettingUtils {
    /**
     * Clears the value chosen for [state]: the default applies again.
     */
    @JvmStatic
    fun reset(state: MutableState) = state.set(null)
}
