package settings

import app.reader.settings.Preferences

class RefreshCoroutine(
    private val preference: PresetRepository,
    private val loaded: Long
) {
    /**
     * Each call stores the given preferences under the preset id fixed at construction.
     */
    suspend operator fun invoke(preferences: Preferences) {
        preference.refresh(loaded, preferences)
    }

}
