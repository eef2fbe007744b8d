package settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.reader.settings.Preferences
import app.reader.settings.PreferencesSerializer
import app.reader.settings.PreferencesTransform
import flow.MergePresetsFlow
import flow.PresetTransform
import flow.SettingsComposables
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import stateflow.stateInFirst
import androidx.datastore.preferences.core.Preferences as StoredPreferences

class PresetRepository(
    private val store: DataStore<StoredPreferences>,
    private val presetClass: KClass<*>,
    private val sharedFilter: PreferencesTransform,
    private val publicationFilter: PreferencesTransform,
    private val serializer: PreferencesSerializer,
    private val preferences: Preferences
) {
    suspend fun loadPreset(id: Long): PreferencesBinding {
        // The IO scope is handed to the binding, and the shared state below lives in it; closing
        // the book cancels it.
        val scope = CoroutineScope(Dispatchers.IO)
        val sharedPresetFlow = PresetTransform(store.data, this, 1)
        // The shared preferences are decoded from the shared preset flow, so they see store
        // changes only through it.
        val sharedFlow = PresetTransform(sharedPresetFlow, this, 2)
        val bookFlow = PresetTransform(PresetByIdFlow(store.data, this, id), this, 3)
        // The merged flow becomes a state shared in the scope with the default sharing policy.
        val mergedFlow = MergePresetsFlow(sharedFlow, bookFlow, PresetMerger(3, null))
            .stateInFirst(scope, SettingsComposables.defaultSharing)

        // Create the PreferencesBinding object
        return PreferencesBinding(
            preferences = mergedFlow,
            coroutineScope = scope,
            collector = RefreshCoroutine(this, id)
        )
    }

    /**
     * Two separate edits: each is committed on its own, so if the second fails, the first stays
     * written.
     */
    internal suspend fun refresh(id: Long, preference: Preferences) {
        store.edit {
            // Update the preset entry
            it.presetUpdate(preference)
        }
        store.edit {
            it.presetApply(id, preference)
        }
    }

    /** The shared preset as stored, null when none. */
    internal fun sharedPreset(data: StoredPreferences): String? = data[stringPreferencesKey("class_${presetClass.simpleName}")]

    /** The preset of the book [id] as stored, null when none. */
    internal fun bookPreset(data: StoredPreferences, id: Long): String? = data[stringPreferencesKey("book_$id")]

    /** A stored preset read into preferences; none gives the empty preferences. */
    internal fun decode(stored: String?): Preferences = stored?.let { serializer.deserialize(it) } ?: preferences

    // Stores the shared part of the preferences.
    private fun MutablePreferences.presetUpdate(preference: Preferences) {
        this[stringPreferencesKey("class_${presetClass.simpleName}")] = serializer.serialize(sharedFilter.merge(preference))
    }

    // Stores the part of the preferences that is the book's own.
    private fun MutablePreferences.presetApply(id: Long, preference: Preferences) {
        this[stringPreferencesKey("book_$id")] = serializer.serialize(publicationFilter.merge(preference))
    }
}
