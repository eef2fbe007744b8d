package org.soldenex.wsreader

import android.app.Application
import app.availability.PreferenceUtil
import app.settings.SettingsStore

/**
 * The application. Its Hilt singleton component is the application itself: it holds the objects
 * that live as long as the process.
 */
class WikisourceReader : Application(), J5.b_2, SettingsStore {
    override val preferenceUtil by lazy { PreferenceUtil(this) }

    override fun c(): Object? = this as Object
}
