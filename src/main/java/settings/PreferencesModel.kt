/*
 * Holds a preset's preferences binding, exposes a state derived from its preferences by transform
 * in the view-model scope, and lets a consumer follow preference changes for a lifecycle.
 */
package settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.reader.settings.Preferences
import app.reader.settings.PreferencesConsumer
import app.reader.settings.PreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import stateflow.mapStateIn

class PreferencesModel(
    val viewModelScope: CoroutineScope,
    val preferencesManager: PreferencesBinding,
    transform: (Preferences) -> PreferencesStore
) {

    /** The current state of the preferences */
    val state = preferencesManager.preferences.mapStateIn(
        scope = viewModelScope,
        transform = transform
    )

    /**
     * Applies each preferences update to the given consumer while the lifecycle is active
     */
    fun observe(consumer: PreferencesConsumer, lifecycleOwner: LifecycleOwner) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, its default,
        // and stops below it. launchIn runs the collection in the lifecycle scope, so it ends when
        // the owner is destroyed.
        lifecycleOwner.lifecycle.let {
            preferencesManager.preferences.flowWithLifecycle(it).onEach { consumer.apply(it) }.launchIn(lifecycleOwner.lifecycleScope)
        }
    }
}
