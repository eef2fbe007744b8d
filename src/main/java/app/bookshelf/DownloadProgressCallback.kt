/*
 * Mirrors download progress into the shelf's downloadStates and removes the book's entry for any
 * status other than running.
 */
package app.bookshelf

import android.app.DownloadManager
import app.book.Book
import app.libraries.BookStateEnum
import app.shelf.ShelfViewModel
import androidx.compose.runtime.MutableState

/**
 * It implements (Float, Int) -> Unit, so it can be passed wherever a progress lambda is expected.
 */
class DownloadProgressCallback(
    private val libraryViewModel: ShelfViewModel,
    private val book: Book,
    private val progressState: MutableState<Boolean>
) : (Float, Int) -> Unit {
    override fun invoke(progress: Float, status: Int) {
        val key = book.identifier
        val bookTitle = book.title
        val downloadStates = libraryViewModel.downloadStates
        // This is written before the status check, so a final status sets the entry and then
        // removes it. Only success also resets progressState.
        downloadStates[key] = BookStateEnum(progress, bookTitle)
        when (status) {
            DownloadManager.STATUS_RUNNING -> {
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                progressState.value = false
                downloadStates.remove(key)
            }
            else -> {
                downloadStates.remove(key)
            }
        }
    }
}
