package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.helpers.book.BookSortOption

/**
 * The sort sheet's choice of [option], launched as a coroutine: [HideAfterDelaySelect]. The
 * continuation is the launcher's, unused: each launch runs the whole block.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SortSelectCoroutine(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
    private val onSelected: (BookSortOption) -> Unit,
    private val option: BookSortOption,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HideAfterDelaySelect(sheetState, visibleState, onSelected, option).run()
}
