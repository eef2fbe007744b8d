/*
 * Builds a bottom sheet in code with three rows, one each for speed, pitch and language, each a
 * label followed by buttons. All rows share one MutableStateFlow of TTS preferences, taken from
 * the EntryRepository view model scoped to the hosting activity. A button replaces the flow's
 * value with a modified copy, and a collector started in lifecycleScope redraws the three labels
 * on every new value. The language choices are null followed by the publication's languages.
 */
package org.soldenex.wsreader.reader.tts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.reader2.EntryRepository
import app.tts.LanguageOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.readium.navigator.media.tts.TtsNavigator

/**
 * The read-aloud settings: the voice's speed, pitch and language.
 */
class TtsPreferencesBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val preferences = preferencesOf(this)
        // Starting the list with null makes "no language set" one of the choices the language
        // button cycles through.
        val languages = listOf(null) + ViewModelProvider(requireActivity())[EntryRepository::class.java].publication.metadata.languages.map { LanguageOption(Locale.forLanguageTag(it)) }
        val speed = TextView(context)
        val pitch = TextView(context)
        val language = TextView(context)
        // The collector is tied to the fragment's lifecycleScope; each new value redraws all three
        // labels.
        preferences.onEach {
            // A null speed is shown as the 1.0 default, and a speed of 1.25 is shown as "Speed
            // 1.25x".
            speed.text = "Speed " + String.format("%.2fx", it.speed ?: 1.0)
            pitch.text = "Pitch " + String.format("%.2fx", it.pitch ?: 1.0)
            language.text = "Language " + (it.language?.let(::LanguageOption)?.let { option -> option.locale.displayName } ?: "Unknown")
        }.launchIn(lifecycleScope)
        fun row(label: TextView, vararg buttons: Pair<String, (TtsNavigator.Preferences) -> TtsNavigator.Preferences>) =
            LinearLayout(context).apply {
                addView(label)
                // Each button reads the current value, applies its change function and writes the
                // result back, so the collector above redraws the labels.
                buttons.forEach { (text, change) -> addView(Button(context).apply { this.text = text; setOnClickListener { preferences.value = change(preferences.value) } }) }
            }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Slower subtracts STEP and stops at STEP: from null (read as 1.0) it gives 0.75, and
            // at 0.25 it stays at 0.25. Faster only adds STEP.
            addView(row(speed, "Slower" to { it.copy(speed = ((it.speed ?: 1.0) - STEP).coerceAtLeast(STEP)) }, "Faster" to { it.copy(speed = (it.speed ?: 1.0) + STEP) }))
            addView(row(pitch, "Lower" to { it.copy(pitch = ((it.pitch ?: 1.0) - STEP).coerceAtLeast(STEP)) }, "Higher" to { it.copy(pitch = (it.pitch ?: 1.0) + STEP) }))
            // Moves to the next list entry and wraps around. With two publication languages the
            // list has three entries: null goes to index 1, the last entry goes back to 0 (null),
            // and a language not in the list gives indexOf -1, which also leads to index 0.
            addView(row(language, "Next language" to { it.copy(language = languages[(languages.indexOf(it.language?.let(::LanguageOption)) + 1) % languages.size]?.locale) }))
        }
    }

    companion object {
        /**
         * STEP is both the size of each change and the smallest speed or pitch the minus buttons
         * allow.
         */
        private const val STEP = 0.25

        /**
         * The read-aloud settings of the book read in the sheet's activity.
         */
        @JvmStatic
        fun preferencesOf(fragment: TtsPreferencesBottomSheetDialogFragment): MutableStateFlow<TtsNavigator.Preferences> =
            ViewModelProvider(fragment.requireActivity())[EntryRepository::class.java].readingPosition.preferences
    }
}
