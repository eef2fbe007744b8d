package settings

import kotlinx.coroutines.CoroutineScope

/** Hands the current preferences to the collector of the preferences binding */
internal class PreferencesLoader(
    private val model: PreferencesModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = model.preferencesManager.collector
        // Only the current value is read; later updates are not sent by this call.
        val editor = model.state.value

        collector(editor.preferences)
    }
}
