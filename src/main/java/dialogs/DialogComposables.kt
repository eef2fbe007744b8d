package dialogs

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.settings.ChoiceSetting
import app.reader.settings.Color2
import app.reader.settings.MutableState
import app.reader.settings.PreferencesStore
import app.reader.settings.SettingState
import app.reader.settings2.PreferencesEditor
import app.reader.ui.DeferredResolveAction
import app.reader.ui.StateSetterAction
import app.reader.ui.ToggleAction
import settings.ButtonContent
import settings.LabelMapper

object DialogComposables {
    /**
     * The reader's settings titled [title]: a row for each setting of [editor], and a reset of them
     * all; [commit] stores the editor's preferences after each change.
     */
    @Composable
    fun PreferencesDialog(editor: PreferencesStore, commit: () -> Unit, title: String) {
        editor as PreferencesEditor
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            ChoiceRow("Theme", editor.theme, commit)
            ChoiceRow("Font", editor.fontFamily, commit, LabelMapper.FONT_MAPPER)
            StepperRow("Font size", editor.fontSize, commit)
            ChoiceRow("Text alignment", editor.textAlign, commit)
            ChoiceRow("Columns", editor.columnCount, commit)
            StepperRow("Line height", editor.lineHeight, commit)
            StepperRow("Letter spacing", editor.letterSpacing, commit)
            ColorRow("Text colour", editor.textColor, commit)
            ColorRow("Background colour", editor.backgroundColor, commit)
            SwitchRow("Publisher styles", editor.publisherStyles, commit)
            Button(onClick = { editor.clear(); commit() }) { ButtonContent(resetEnabled = true) }
        }
    }

    // A choice among the setting's values; the value chosen is marked, choosing it again clears it.
    @Composable
    private fun ChoiceRow(label: String, setting: ChoiceSetting, commit: () -> Unit, name: (Any?) -> String = LabelMapper.DEFAULT_MAPPER) {
        Text(label)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (choice in setting.choices) {
                FilterChip(selected = choice == setting.value, onClick = { StateSetterAction(setting, commit, 0)(choice) }, label = { Text(name(choice)) })
            }
        }
    }

    // A number a step down or up, and its reset.
    @Composable
    private fun StepperRow(label: String, setting: SettingState, commit: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            TextButton(onClick = { DeferredResolveAction(setting, commit, 1).invoke() }) { Text("-") }
            Text("%.1f".format(setting.value ?: setting.defaultValue))
            TextButton(onClick = { DeferredResolveAction(setting, commit, 0).invoke() }) { Text("+") }
            TextButton(onClick = { DeferredResolveAction(setting, commit, 2).invoke() }) { Text("Default") }
        }
    }

    // A few colours to choose from, the one in effect marked; choosing it again clears it.
    @Composable
    private fun ColorRow(label: String, setting: MutableState, commit: () -> Unit) {
        Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (color in listOf(Color.BLACK, Color.DKGRAY, Color.WHITE, Color.rgb(250, 244, 232), Color.rgb(0, 0, 128))) {
                val selected = Color2(color) == setting.defaultValue
                Box(
                    Modifier.size(32.dp).background(androidx.compose.ui.graphics.Color(color)).border(if (selected) 3.dp else 1.dp, androidx.compose.ui.graphics.Color.Gray)
                        .clickable { setting.set(if (Color2(color) == setting.value) null else Color2(color)); commit() },
                )
            }
        }
    }

    @Composable
    private fun SwitchRow(label: String, setting: MutableState, commit: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked = (setting.value ?: setting.defaultValue) as Boolean, onCheckedChange = { ToggleAction(setting, commit, 1)() })
        }
    }
}
