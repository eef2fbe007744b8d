/*
 * Renders the book at one position of a lazy list as a LibraryBookCard, passing the snackbar host,
 * navigation controller and three view models through unchanged.
 */
package app.bookshelf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.book.Book
import app.bookdetail.LibraryBookCard
import app.bookdetail.BookViewModel
import app.shelf.ShelfViewModel
import app.settings.SettingsViewModel
import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarHostState

/**
 * The LazyItemScope receiver is what makes animateItem available below.
 */
@Composable
fun LazyItemScope.BookItemsContent(
    books: List<Book>, index: Int,
    hostState: SnackbarHostState, navController: NavHostController,
    libraryViewModel: ShelfViewModel, bookViewModel: BookViewModel,
    settingsViewModel: SettingsViewModel
) {

    // index must lie within books, or this throws IndexOutOfBoundsException.
    val book = books[index]
    // Animates only the placement of the item, without fading in or out
    LibraryBookCard(
        Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
        book, hostState, navController, libraryViewModel, bookViewModel, settingsViewModel)
}
