/*
 * Draws one book cell in a grid and, when that cell is the last loaded one, asks for the next
 * page. The category variant calls BooksViewModel and the paged variant calls a supplied callback;
 * otherwise they share the same layout, author formatting and navigation to the book's detail
 * screen. Author text is kept in remembered state and recomputed in an effect keyed on the author
 * list and the language, falling back to a localised unknown-author string when formatting yields
 * blank text.
 */
package app.books.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.availability.Availability
import app.books.BooksViewModel
import app.books.CategorisedBooksState
import app.navigation.AppDestination
import app.paged.PagedBooksState
import app.ui.compose.ItemContent
import app.download.ContributorNameFormatter
import java.util.Locale
import org.soldenex.wsreader.R

class BookListItem(
    private val bookState: CategorisedBooksState,
    private val availability: Availability,
    private val viewModel: BooksViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(index: Int) {
        // index comes from the grid's item count, so it is in range for the list the grid was
        // built from.
        val book = bookState.items[index]
        // Request the next page once the last loaded item is shown
        if (availability == Availability.Available && index >= bookState.items.size - 1 && !bookState.endReached && !bookState.isLoading && bookState.error == null) {
            // This runs during composition, so it repeats on each recomposition of the last cell;
            // the isLoading, endReached and error checks keep it from sending further requests
            // (after a failed page, the error view's retry asks again).
            viewModel.loadNextPage()
        }
        Box(modifier = Modifier.padding(4.dp).fillMaxWidth()) {
            val fallbackAuthor = stringResource(R.string.unknown_author)
            val languageCode = Locale.getDefault().language ?: "en"
            // Shows this placeholder text for the first frame, until the effect below has
            // formatted the names.
            var author by remember { mutableStateOf("Loading...") }
            val authors = book.authors
            LaunchedEffect(authors, languageCode) {
                // Reruns when the author list or the default language changes; a blank result is
                // replaced by the unknown-author string.
                author = ContributorNameFormatter.formatAuthors(languageCode, book.authors).ifBlank { fallbackAuthor }
            }
            // The native-language title wins whenever it is non-null; clicking navigates by the
            // book's id.
            ItemContent(
                title = book.titleNativeLanguage ?: book.title,
                author = author,
                languages = ContributorNameFormatter.formatLanguages(book.languages),
                url = book.thumbnailUrl,
                onClick = {
                    navController.navigate(AppDestination.BookDetail(book.bookId))
                },
            )
        }
    }
}

class PagedBookListItem(
    private val bookState: PagedBooksState,
    private val availability: Availability,
    private val onLoadNextPage: () -> Unit,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(index: Int) {
        val book = bookState.items[index]
        // Request the next page once the last loaded item is shown
        if (availability == Availability.Available && index >= bookState.items.size - 1 && !bookState.endReached && !bookState.isLoading && bookState.error == null) {
            // Only the last cell passes the index test: with 20 items, index 19 qualifies because
            // 19 >= 19.
            onLoadNextPage()
        }
        Box(modifier = Modifier.padding(4.dp).fillMaxWidth()) {
            val fallbackAuthor = stringResource(R.string.unknown_author)
            val languageCode = Locale.getDefault().language ?: "en"
            // Unlike the category variant, the first frame already shows formatted names; a blank
            // result stays blank until the effect swaps in the fallback.
            var author by remember { mutableStateOf(ContributorNameFormatter.formatAuthors(languageCode, book.authors)) }
            val authors = book.authors
            LaunchedEffect(authors, languageCode) {
                author = ContributorNameFormatter.formatAuthors(languageCode, book.authors).ifBlank { fallbackAuthor }
            }
            ItemContent(
                title = book.titleNativeLanguage ?: book.title,
                author = author,
                languages = ContributorNameFormatter.formatLanguages(book.languages),
                url = book.thumbnailUrl,
                onClick = {
                    navController.navigate(AppDestination.BookDetail(book.bookId))
                },
            )
        }
    }
}
