/*
 * Returns the content for each grid index. It looks up the language at that index, marks it
 * selected when it equals selectedLanguage, and renders it through LanguageItem with a click
 * handler from LanguageClick.
 */
package app.compose

import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.helpers.book.BookLanguage

@OptIn(ExperimentalMaterial3Api::class)
fun LanguageGridItems(languages: ArrayList<BookLanguage>, selectedLanguage: BookLanguage,
	view: View, scope: CoroutineScope, sheetState: SheetState, visibleState: MutableState<Boolean>,
	onLanguageSelected: (BookLanguage) -> Unit): @Composable LazyGridItemScope.(Int) -> Unit = { index ->

	val language: BookLanguage = languages[index]
	val selected = language==selectedLanguage
	val onClick = remember(view, scope, sheetState, visibleState, onLanguageSelected, language) {
		// remember is keyed on every input, so the handler is rebuilt only when one of them
		// changes, not on each recomposition.
		LanguageClick(view, scope, sheetState, visibleState, onLanguageSelected, language)
	}
	LanguageItem(language, selected, onClick)
}
