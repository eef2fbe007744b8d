/*
 * Holds the current ReaderPreferences in an immutable State and exposes one state object per
 * editable setting. Each setting is built from three value blocks and an updater made by edit. An
 * update copies the preferences with one field changed and swaps in a whole new State, whose
 * ReaderSettings are recomputed from it. Numeric settings go through SortableHolder, which clamps
 * the value into its range before storing it.
 */
package app.reader.settings2

import app.reader.settings.ChoiceSettingState
import app.reader.settings.Color2
import app.reader.settings.ColumnMode
import app.reader.settings.DoubleStep
import app.reader.settings.FontFamily
import app.reader.settings.MutableState
import app.reader.settings.Preferences
import app.reader.settings.PreferencesStore
import app.reader.settings.ReaderTheme
import app.reader.settings.SortableHolder
import app.reader.settings.TextAlignment
import app.state.MutableStateBase
import layout.LayoutMode
import org.readium.r2.shared.util.Language

/**
 * Edits a reflowable book's [ReaderPreferences]: each setting gives the value chosen, the value in
 * effect and whether it applies, and setting it changes [preferences].
 */
@Suppress("UNCHECKED_CAST")
class PreferencesEditor(initialPreferences: ReaderPreferences, @JvmField val layout: LayoutMode = LayoutMode.REFLOWABLE) : PreferencesStore {
    /**
     * Pairs preferences with the settings derived from them, so both always describe the same
     * preferences.
     */
    class State(@JvmField val preferences: ReaderPreferences) {
        @JvmField val settings = ReaderSettings(preferences)
    }

    /**
     * Replaced on every edit and on clear, never mutated. Code holding an older State keeps the
     * values it had.
     */
    @JvmField var state = State(initialPreferences)

    override fun getPreferences(): Preferences = state.preferences

    override fun clear() {
        // After this, every preference is null, so the settings fall back to ReaderSettings'
        // defaults, for example fontSize 1.0 and theme LIGHT.
        state = State(ReaderPreferences())
    }

    /**
     * The returned updater reads state when it runs, not when it is created. Successive edits
     * therefore build on each other, and each one rebuilds the settings.
     */
    private fun edit(change: ReaderPreferences.(Any?) -> ReaderPreferences): (Any?) -> Unit = { state = State(state.preferences.change(it)) }

    @JvmField val theme = ChoiceSettingState(ReflowSettingsBlock(this, 20), ReflowSettingsBlock(this, 21), ReflowSettingsBlock(this, 22), edit { copy(theme = it as ReaderTheme?) }, ReaderTheme.entries)
    /**
     * A FontFamily choice is stored as its name string, and null clears the preference.
     */
    @JvmField val fontFamily = ChoiceSettingState(NullableStringBlock(this, 0), NullableStringBlock(this, 1), SettingsBlock(this, 16), edit { copy(fontFamily = (it as FontFamily?)?.name) }, listOf(FontFamily("sans-serif"), FontFamily("serif"), FontFamily("monospace")))
    /**
     * Values outside 0.1..5.0 are clamped by SortableHolder.set. For example, 7.0 is stored as
     * 5.0, and 0.05 as 0.1.
     */
    @JvmField val fontSize = SortableHolder(FlagSettingsBlock(this, 3), SettingsBlock(this, 8), SettingsBlock(this, 16), edit { copy(fontSize = it as Double?) }, 0.1..5.0, DoubleStep(0.1))
    @JvmField val textAlign = ChoiceSettingState(ReflowSettingsBlock(this, 10), ReflowSettingsBlock(this, 11), SettingsBlock(this, 19), edit { copy(textAlign = it as TextAlignment?) }, listOf(TextAlignment.START, TextAlignment.LEFT, TextAlignment.RIGHT, TextAlignment.JUSTIFY))
    @JvmField val columnCount = ChoiceSettingState(SettingsBlock(this, 25), ReflowSettingsBlock(this, 3), ReflowSettingsBlock(this, 12), edit { copy(columnCount = it as ColumnMode?) }, ColumnMode.entries)
    /**
     * Line height is clamped to 1.0..2.0, letter spacing below to 0.0..1.0. Both use steps of 0.1.
     */
    @JvmField val lineHeight = SortableHolder(SettingsBlock(this, 13), SettingsBlock(this, 14), SettingsBlock(this, 15), edit { copy(lineHeight = it as Double?) }, 1.0..2.0, DoubleStep(0.1))
    @JvmField val letterSpacing = SortableHolder(SettingsBlock(this, 7), SettingsBlock(this, 9), SettingsBlock(this, 16), edit { copy(letterSpacing = it as Double?) }, 0.0..1.0, DoubleStep(0.1))
    /**
     * Colours, language and publisher styles have no range or choices, so they use
     * MutableStateBase directly.
     */
    @JvmField val backgroundColor: MutableState = MutableStateBase(SettingsBlock(this, 0), SettingsBlock(this, 1), SettingsBlock(this, 10), edit { copy(backgroundColor = it as Color2?) }, 7)
    @JvmField val textColor: MutableState = MutableStateBase(ReflowSettingsBlock(this, 13), ReflowSettingsBlock(this, 14), ReflowSettingsBlock(this, 15), edit { copy(textColor = it as Color2?) }, 7)
    @JvmField val language: MutableState = MutableStateBase(SettingsBlock(this, 5), SettingsBlock(this, 6), SettingsBlock(this, 16), edit { copy(language = it as Language?) }, 7)
    @JvmField val publisherStyles: MutableState = MutableStateBase(SettingsBlock(this, 26), SettingsBlock(this, 27), SettingsBlock(this, 28), edit { copy(publisherStyles = it as Boolean?) }, 7)
}
