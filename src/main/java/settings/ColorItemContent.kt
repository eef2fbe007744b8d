/*
 * Builds the colour row's value as composable content, with dialog as the only state shared
 * between the button and the picker. The button sets dialog to true. Dismissing, Cancel or
 * choosing a swatch sets it back to false. A chosen swatch closes the dialog first, then passes
 * its colour, wrapped as Color2, to onChange.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader.settings.Color2
import app.reader.ui.OutlinedButtonContent

/**
 * A colour row's value: a button of colour [value] (marked for a change while no colour is chosen)
 * that opens [dialog], and while it is open a choice of colours; the one chosen goes to [onChange].
 */
class ColorItemContent(
    private val value: Int,
    private val dialog: MutableState<Any?>,
    private val noValue: Boolean,
    private val onChange: (Any?) -> Any?,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        OutlinedButton(onClick = { dialog.value = true }, colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(value))) {
            // The button's inner content gets the colour as a packed Compose colour value,
            // together with the noValue flag.
            OutlinedButtonContent(Color(value).value.toLong(), noValue)(this, currentComposer, 0)
        }
        if (dialog.value == true) {
            // The dialog is composed only while dialog holds true. Its only button is Cancel,
            // which just closes it.
            AlertDialog(
                onDismissRequest = { dialog.value = false },
                confirmButton = { TextButton(onClick = { dialog.value = false }) { Text("Cancel") } },
                text = {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (color in COLORS) {
                            // The swatch equal to the current value gets a 3 dp border and every
                            // other swatch gets 1 dp, which marks the selection.
                            Box(
                                Modifier.size(32.dp).background(Color(color)).border(if (color == value) 3.dp else 1.dp, Color.Gray)
                                    .clickable { dialog.value = false; onChange(Color2(color)) },
                            )
                        }
                    }
                },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    private companion object {
        /**
         * This is a fixed palette. When value is not in it, no swatch gets the thick border.
         */
        val COLORS = listOf(android.graphics.Color.BLACK, android.graphics.Color.DKGRAY, android.graphics.Color.WHITE, android.graphics.Color.rgb(250, 244, 232), android.graphics.Color.rgb(0, 0, 128))
    }
}
