package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences as StoredPreferences

/**
 * The preset of the book [id] as stored (null when none), from the store's data.
 */
internal class PresetByIdFlow(
    private val data: Flow<StoredPreferences>,
    private val repository: PresetRepository,
    private val id: Long,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = data.collect {
        collector.emit(repository.bookPreset(it, id))
    }
}
