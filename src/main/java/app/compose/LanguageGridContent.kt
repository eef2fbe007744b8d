/*
 * Wraps the language grid content as a function object. Invoking it with a LazyGridScope adds one
 * grid item per language, each built by LanguageGridItems from the shared selection, sheet state
 * and callback.
 */
package app.compose

import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.helpers.book.BookLanguage

@OptIn(ExperimentalMaterial3Api::class)
class LanguageGridContent(val languages: ArrayList<BookLanguage>, val selectedLanguage: BookLanguage, val view: View,
	val scope: CoroutineScope, val sheetState: SheetState, val visibleState: MutableState<Boolean>,
	val onLanguageSelected: (BookLanguage) -> Unit): (LazyGridScope) -> Unit {

	/**
	 * Indices run from 0 until languages.size, which matches the languages[index] lookup in
	 * LanguageGridItems.
	 */
	override fun invoke(p1: LazyGridScope) {
		p1.items(languages.size, itemContent=LanguageGridItems(languages, selectedLanguage, view, scope, sheetState,
			visibleState, onLanguageSelected))
	}
}
