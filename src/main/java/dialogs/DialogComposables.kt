/*
 * Lays out the reader's settings as a scrolling column: a title, one row per setting, and a reset
 * button at the end. Each row gets one property of the editor along with the same commit callback.
 * A row pairs each setting with its own kind of control: a list, a range, a colour, a language or
 * a boolean.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.settings.PreferencesStore
import app.reader.settings2.PreferencesEditor
import app.ui.util.BooleanPreference
import app.ui.util.LanguagePreference
import app.ui.util.ListPreferenceItem
import app.ui.util.ColorPreference
import app.ui.util.PreferenceItem
import app.ui.util.RangePreference
import settings.ButtonContent
import settings.LabelMapper

object DialogComposables {
    /**
     * The reader's settings titled [title]: a row for each setting of [editor], and a reset of them
     * all; [commit] stores the editor's preferences after each change.
     */
    @Composable
    fun PreferencesDialog(editor: PreferencesStore, commit: () -> Unit, title: String) {
        // A smart cast that gives access to the per-setting properties. Any PreferencesStore that
        // is not a PreferencesEditor throws ClassCastException here.
        editor as PreferencesEditor
        // verticalScroll lets the rows run past the visible height; there is 16 dp of padding
        // around them and 8 dp between them.
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            // Each row call passes the current composer explicitly and 0 as its changed flags.
            ListPreferenceItem("Theme", editor.theme, commit, LabelMapper.DEFAULT_MAPPER, currentComposer, 0)
            // Font is the one row drawn by PreferenceItem, and its labels come from FONT_MAPPER
            // instead of the default mapper.
            PreferenceItem("Font", editor.fontFamily, commit, LabelMapper.FONT_MAPPER, currentComposer, 0)
            // Range rows take no label mapper.
            RangePreference("Font size", editor.fontSize, commit, currentComposer, 0)
            ListPreferenceItem("Text alignment", editor.textAlign, commit, LabelMapper.DEFAULT_MAPPER, currentComposer, 0)
            ListPreferenceItem("Columns", editor.columnCount, commit, LabelMapper.DEFAULT_MAPPER, currentComposer, 0)
            RangePreference("Line height", editor.lineHeight, commit, currentComposer, 0)
            RangePreference("Letter spacing", editor.letterSpacing, commit, currentComposer, 0)
            // Both colour settings use the same colour row.
            ColorPreference("Text colour", editor.textColor, commit, currentComposer, 0)
            ColorPreference("Background colour", editor.backgroundColor, commit, currentComposer, 0)
            // The language row takes no title.
            LanguagePreference(editor.language, commit, currentComposer, 0)
            BooleanPreference("Publisher styles", editor.publisherStyles, commit, currentComposer, 0)
            // The editor is cleared before commit runs, so the cleared values are what gets
            // stored.
            Button(onClick = { editor.clear(); commit() }) { ButtonContent(resetEnabled = true) }
        }
    }
}
