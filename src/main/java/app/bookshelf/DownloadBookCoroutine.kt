/*
 * Starts a book's download by marking it in the shelf's downloadStates, loading its book set and
 * passing the set's first resource to downloadBook. A DownloadProgressCallback then updates and
 * clears that entry.
 */
package app.bookshelf

import androidx.compose.runtime.MutableState
import app.bookdetail.BookViewModel
import app.libraries.BookStateEnum
import app.shelf.ShelfViewModel
import org.soldenex.wsreader.api.models.Book

class DownloadBookCoroutine(
    private val libraryViewModel: ShelfViewModel,
    private val book: app.book.Book,
    private val progressState: MutableState<Boolean>,
    private val bookViewModel: BookViewModel
) {
    // Loads the book set and downloads its first book, tracking progress in the library view model
    suspend fun run() {
        val downloadStates = libraryViewModel.downloadStates
        // The entry, keyed by identifier, starts at 0 progress before the set is loaded.
        downloadStates[book.identifier] = BookStateEnum(0f, book.title)
        progressState.value = false
        bookViewModel.loadBookSet(book.identifier)
        // This is read right after loadBookSet returns, so it holds the set only if loading has
        // finished by then.
        val bookSet = bookViewModel.getUiState().bookSet
        val resource: Book? = bookSet?.books?.firstOrNull()
        when (resource) {
            // A missing set, a missing list and an empty list all land here and drop the entry.
            null -> {
                progressState.value = false
                downloadStates.remove(book.identifier)
            }
            else -> {
                libraryViewModel.launchDownload(book)
                bookViewModel.downloadBook(resource, DownloadProgressCallback(libraryViewModel, book, progressState))
            }
        }
    }
}
