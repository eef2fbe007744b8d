/*
 * Fills a lazy list with two sections: first the shelf's folders that no book in items belongs to,
 * then one row per book. Each section gets a count, a key function and composable item content
 * built from the same list, so counts, keys and content line up by index.
 */
package app.bookshelf

import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.lazy.LazyListScope
import app.book.Book
import app.bookdetail.BookViewModel
import app.bookui.BookListItems
import app.callbacks.ListKey
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.composable

class LazyListContent(
    val bookViewModel: BookViewModel,
    val viewModel: ShelfViewModel,
    val settingsViewModel: SettingsViewModel,
    val hostState: SnackbarHostState,
    val items: List<Book>,
    val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Duplicate folders collapse here; for example, books from A, A and B give {A, B}.
        val bookFolders = items
            .map { it.folder }
            .toSet()
        // Folders of the shelf that no listed book comes from
        val missingEntries = viewModel
            .state
            .folders
            .filterNot { bookFolders.contains(it) }
        // Folder rows come first: with shelf folders [A, B, C] and books only in A, this section
        // shows B and C.
        scope.items(
            missingEntries.size,
            ListKey(2, missingEntries) as (Int) -> Any,
            itemContent = composableLambdaInstance(-587394585, true, BookListItems(1, missingEntries, viewModel)).composable()
        )
        // Book rows are keyed through EntryFunction kind 0, so by Book id or, when that is null,
        // by index.
        scope.items(
            items.size,
            EntryFunction(0, items) as (Int) -> Any,
            itemContent = composableLambdaInstance(1443735262, true, FeedAdapter(bookViewModel, viewModel, settingsViewModel, hostState, items, navController)).composable()
        )
    }
}
