package library

import android.app.Application
import app.book.Book
import app.shelf.ShelfViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes a saved book, confirmed in its dialog (ReaderActionLambda tag 7): its row, then its file (its href is under the app's files). */
class LibraryBookTask(
    private val viewModel: ShelfViewModel,
    private val book: Book,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookSource.deleteBook(book.id!!)
        File(viewModel.getApplication<Application>().filesDir, book.href).delete()
    }
}
