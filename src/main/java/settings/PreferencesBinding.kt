package settings

import app.reader.settings.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Binds the preferences state of a preset to the action that stores changed preferences.
 *
 * @property preferences StateFlow with the current preferences
 * @property collector Stores changed preferences for the preset
 */
class PreferencesBinding(
    /**
     * The preferences that will be managed
     */
    val preferences: StateFlow<Preferences>,
    /**
     * The scope the preferences are shared in, cancelled when the book closes
     */
    val coroutineScope: CoroutineScope,
    /**
     * The collector that stores changed preferences
     */
    val collector: RefreshCoroutine
)
