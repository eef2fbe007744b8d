/*
 * Hides the bottom sheet, waits 300 ms, then sets the visibility flag false, without reporting any
 * selection.
 */
package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DelayedFlagReset(sheetState: SheetState, visibleState: MutableState<Boolean>) {
	sheetState.hide()
	delay(300L)
	visibleState.value=false
}
