/*
 * Closes a bottom sheet in order: it animates the sheet hidden, waits 300 ms, clears the
 * visibility flag, then passes the chosen language to the callback.
 */
package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.soldenex.wsreader.helpers.book.BookLanguage

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DelayedDismiss(sheetState: SheetState, visibleState: MutableState<Boolean>, onSelected: (BookLanguage) -> Unit, language: BookLanguage) {
	sheetState.hide()
	delay(300L)
	visibleState.value=false
	onSelected.invoke(language)
}
