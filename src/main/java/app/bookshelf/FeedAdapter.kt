/*
 * A function object standing in for a lazy list's item content. Given the row scope and index, it
 * composes BookItemsContent for that row with the screen's view models, snackbar host and nav
 * controller.
 */
package app.bookshelf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.book.Book
import app.bookdetail.BookViewModel
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel
import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarHostState

/** A book row of the library list: BookItemsContent of the book at the row's index. */
class FeedAdapter(
    private val bookViewModel: BookViewModel,
    private val viewModel: ShelfViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val hostState: SnackbarHostState,
    private val items: List<Book>,
    private val navController: NavHostController,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The composable lambda is cast to its (Composer, Int) form and called with the caller's
        // composer; the incoming changed flags are not passed on, and 0 is used instead.
        val content: @Composable () -> Unit = { scope.BookItemsContent(items, index, hostState, navController, viewModel, bookViewModel, settingsViewModel) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
