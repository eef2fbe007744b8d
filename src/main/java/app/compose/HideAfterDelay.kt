package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Hides the sheet, waits briefly, then clears its visibility flag. */
@OptIn(ExperimentalMaterial3Api::class)
class HideAfterDelay(private val sheetState: SheetState, private val visible: MutableState<Boolean>) {
    /**
     * Clears the flag only after hide returns and 300 ms pass. Cancellation before then leaves the
     * flag true.
     */
    suspend fun run() {
        sheetState.hide()
        delay(300L)
        visible.value = false
    }
}
