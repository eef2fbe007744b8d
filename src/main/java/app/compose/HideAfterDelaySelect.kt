package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.soldenex.wsreader.helpers.book.BookSortOption

/** Hides the sheet, waits briefly, clears its visibility flag and reports the chosen option. */
@OptIn(ExperimentalMaterial3Api::class)
class HideAfterDelaySelect(
    private val sheetState: SheetState, private val visible: MutableState<Boolean>,
    private val onSelected: (BookSortOption) -> Unit, private val option: BookSortOption
) {
    /**
     * The option is reported only after the flag is cleared. Cancellation during hide or the delay
     * skips both the flag change and the callback.
     */
    suspend fun run() { sheetState.hide(); delay(300L); visible.value = false; onSelected(option) }
}
