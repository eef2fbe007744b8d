package settings

import kotlinx.coroutines.CoroutineScope

/** Hands the current preferences to the collector of the preferences binding */
internal class PreferencesLoader(
    private val state: PreferencesModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = state.preferencesManager.collector
        // Only the current value is read; later updates are not sent by this call.
        val preferences = state.state.value

        collector(preferences.preferences)
    }
}
