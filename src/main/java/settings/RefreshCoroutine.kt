/*
 * Stores changed preferences for a fixed book id through the repository's refresh.
 */
package settings

import app.reader.settings.Preferences

class RefreshCoroutine(
    private val repository: PresetRepository,
    private val id: Long
) {
    suspend operator fun invoke(preferences: Preferences) {
        repository.refresh(id, preferences)
    }

}
