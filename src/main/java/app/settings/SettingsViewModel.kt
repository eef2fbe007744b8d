package app.settings

import androidx.lifecycle.ViewModel
import app.availability.PreferenceUtil
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's settings screen state. */
class SettingsViewModel(val prefs: PreferenceUtil) : ViewModel() {
    /** Dynamic colours (Android 12 and up), kept as material_you. */
    val materialYou = MutableStateFlow(prefs.getBoolean("material_you", false))
}
