package app.settings

import app.availability.PreferenceUtil

/** What holds the app's settings: the application. */
interface SettingsStore {
    val preferenceUtil: PreferenceUtil
}
