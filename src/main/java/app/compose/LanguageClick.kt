package app.compose

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.wsreader.helpers.book.BookLanguage

/** A tap on [language] in the language sheet: a haptic tap, then the sheet closes and reports it. */
@OptIn(ExperimentalMaterial3Api::class)
class LanguageClick(
    private val view: View, private val scope: CoroutineScope, private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>, private val onSelected: (BookLanguage) -> Unit,
    private val language: BookLanguage,
) : () -> Unit {
    override fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        scope.launch { DelayedDismiss(sheetState, visibleState, onSelected, language) }
    }
}
