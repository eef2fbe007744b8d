/*
 * Picks the action button label and writes it into actionButtonText. The function is marked
 * suspend, but its body never suspends.
 */
package app.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import app.bookdetail.BookDetailScreenState
import app.bookdetail.BookViewModel
import org.soldenex.wsreader.R
import org.soldenex.wsreader.api.models.Book

suspend fun computeActionLabel(
    context: Context,
    viewModel: BookViewModel,
    book: Book,
    uiState: BookDetailScreenState,
    downloadedFile: MutableState<app.book.Book?>,
    actionButtonText: MutableState<String>
) {
    val file = downloadedFile.value
    val text: String
    if (file != null) {
        text = context.getString(R.string.read)
    } else {
        // With no file in state, a running download for this book id is checked before the library
        // item. A book that is both downloading and in the library therefore shows Cancel.
        text = if (viewModel.bookDownloader.downloads.containsKey(book.id)) {
            context.getString(R.string.cancel)
        } else if (uiState.bookLibraryItem == null) {
            context.getString(R.string.download)
        } else {
            context.getString(R.string.read)
        }
    }
    actionButtonText.value = text
}
