/*
 * Shows the books of one category in a scaffold whose top bar has back navigation and two actions.
 * One action opens a modal bottom sheet for the book language and the other one for the sort
 * order. Each sheet composes only while its remembered flag is true, and the top-bar action sets
 * that flag. Dismissing a sheet passes its sheet state and flag to DelayedFlagReset in the
 * screen's coroutine scope. A choice is written to the view model's state and saved in the
 * preferences, and then the view model is refreshed.
 */
package app.bookui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.availability.Availability
import app.books.BooksViewModel
import app.books.ui.BookDetailsContent
import app.books.ui.ContentType
import app.compose.DelayedFlagReset
import app.compose.SheetLambda
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R
import org.soldenex.wsreader.helpers.book.BookLanguage
import org.soldenex.wsreader.helpers.book.BookSortOption

/** A genre's books: the grid, with the language and sort sheets opened from the top bar. */
@OptIn(ExperimentalMaterial3Api::class)
object CategoryScreen {
    @Suppress("DEPRECATION")
    @Composable
    fun CategoryContent(category: String, availability: Availability, navController: NavController) {
        // Hilt supplies the view model from the nearest ViewModelStoreOwner, so the grid and both
        // sheets share one instance.
        val viewModel: BooksViewModel = hiltViewModel()
        // These flags are plain remember state, so they survive recomposition but not a
        // configuration change.
        val showLanguageSheet = remember { mutableStateOf(false) }
        val showSortSheet = remember { mutableStateOf(false) }
        // first throws NoSuchElementException when no ContentType label equals category, so
        // category must be one of those labels. The value kept is a string resource id for the
        // title.
        val title = ContentType.values().first { it.label == category }.resourceId
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(title)) },
                    navigationIcon = {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                        }
                    },
                    actions = {
                        IconButton(onClick = { showLanguageSheet.value = true }) {
                            Icon(Icons.Filled.Place, contentDescription = stringResource(R.string.select_language))
                        }
                        IconButton(onClick = { showSortSheet.value = true }) {
                            Icon(Icons.Filled.List, contentDescription = stringResource(R.string.sort_by))
                        }
                    },
                )
            },
        ) { padding ->
            BookDetailsContent(padding, availability, viewModel, category, viewModel.getBooksState(), navController)
        }
        // The view is used for haptic feedback in the sheets. The coroutines of this scope are
        // cancelled when the screen leaves the composition.
        val view = LocalView.current
        val scope = rememberCoroutineScope()
        if (showLanguageSheet.value) {
            // This sheet state is remembered inside the if block, so it is forgotten when the flag
            // goes false, and each opening starts with a fresh state.
            val sheetState = rememberModalBottomSheetState()
            // A chosen language is kept in three places: the view model's state, the stored
            // preference under its ISO code, and the reloaded list through refresh.
            val onLanguageSelected: (BookLanguage) -> Unit = {
                viewModel.selectedLanguage.value = it
                viewModel.preferenceUtil.putString("preferred_book_language", it.isoCode)
                viewModel.refresh()
            }
            ModalBottomSheet(onDismissRequest = { scope.launch { DelayedFlagReset(sheetState, showLanguageSheet) } }, sheetState = sheetState) {
                // SheetLambda builds the sheet body from the current language, the view, the
                // scope, the sheet state, the flag and the callback. Kind 0 is passed here and
                // kind 1 for the sort sheet.
                SheetLambda(viewModel.selectedLanguage.value, view, scope, sheetState, showLanguageSheet, onLanguageSelected, 0)(null)
            }
        }
        if (showSortSheet.value) {
            val sheetState = rememberModalBottomSheetState()
            // A sort choice is kept in the same three places as a language: the view model's
            // state, the preference under its API value, and the list through refresh.
            val onSortSelected: (BookSortOption) -> Unit = {
                viewModel.selectedSort.value = it
                viewModel.preferenceUtil.putString("preferred_book_sort", it.apiValue)
                viewModel.refresh()
            }
            ModalBottomSheet(onDismissRequest = { scope.launch { DelayedFlagReset(sheetState, showSortSheet) } }, sheetState = sheetState) {
                SheetLambda(viewModel.selectedSort.value, view, scope, sheetState, showSortSheet, onSortSelected, 1)(null)
            }
        }
    }
}
