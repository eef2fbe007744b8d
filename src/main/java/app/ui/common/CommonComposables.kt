package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.reader.ui.ReaderMenuLambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The app's shared composables, run with the composer they are handed.
 */
object CommonComposables {
    /**
     * A text button showing [label] that opens a menu; [content] draws the menu's items, handed
     * the menu's dismiss.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun DropdownMenuButton(label: ComposableLambda, content: ComposableLambda, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = {
            val expanded = remember { mutableStateOf(false) }
            Box {
                TextButton(onClick = { expanded.value = true }) { label(this, currentComposer, 0) }
                DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
                    ReaderMenuLambda(content, expanded, 1)(this, currentComposer, 0)
                }
            }
        }
        (button as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
