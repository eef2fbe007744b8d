package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.helpers.book.BookLanguage

/**
 * The language sheet's choice of [language], launched as a coroutine: [DelayedDismiss]. The
 * continuation is the launcher's, unused: each launch runs the whole block.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LanguageSelectCoroutine(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
    private val onSelected: (BookLanguage) -> Unit,
    private val language: BookLanguage,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedDismiss(sheetState, visibleState, onSelected, language)
}
