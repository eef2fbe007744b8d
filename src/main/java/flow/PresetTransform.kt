package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import settings.PresetRepository
import androidx.datastore.preferences.core.Preferences as StoredPreferences

/**
 * Reads presets from the store's data: kind 1 gives the shared preset as stored (null when none);
 * kinds 2 (shared) and 3 (one book's) read a stored preset into preferences.
 */
class PresetTransform(
    private val upstream: Flow<Any?>,
    private val repository: PresetRepository,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect {
        collector.emit(if (kind == 1) repository.sharedPreset(it as StoredPreferences) else repository.decode(it as String?))
    }
}
