package app.ui.home

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.bookdetail.BookViewModel
import app.util.Utils
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R
import org.soldenex.wsreader.api.models.Book

/**
 * Book-detail action button. The current label decides:
 * - "Read" opens the downloaded file, found in the state or by matching its identifier to the book id.
 * - "Download" cancels all running downloads, then downloads this book.
 * - "Cancel" cancels this book's running download.
 */
class BookActionHandler(
    val context: Context,
    val rootView: View,
    val downloadedFiles: List<app.book.Book>,
    val viewModel: BookViewModel,
    val book: Book,
    val actionButtonText: MutableState<String>,
    val downloadedFile: MutableState<app.book.Book?>,
    val bookId: Int,
    val onDownloadStatus: (Int?) -> Unit,
    val downloadProgress: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        val label = actionButtonText.value
        // The label must equal one of these resource strings exactly. Any other text makes the
        // click do nothing.
        if (label == context.getString(R.string.read)) {
            Utils.showLoadingAnimation(rootView)
            // The file held in state wins. A list identifier that is not an integer never matches
            // the book id.
            val file = downloadedFile.value ?: downloadedFiles.firstOrNull { it.identifier.toIntOrNull() == bookId }
            // With no file or no id, nothing is opened. The loading animation has already been
            // requested.
            if (file != null) {
                val itemId = file.id
                if (itemId != null) {
                    viewModel.viewModelScope.launch { viewModel.openBook(itemId) }
                }
            }
        } else if (label == context.getString(R.string.download)) {
            Utils.showLoadingAnimation(rootView)
            val downloads = viewModel.bookDownloader.downloads
            // Drop any running download before starting a new one.
            if (downloads.isNotEmpty()) {
                // This removes every download that has an id, not only this book's. Entries
                // without an id are skipped.
                for (key in downloads.keys) {
                    val dl = downloads.get(key)
                    if (dl?.downloadId != null) viewModel.bookDownloader.downloadManager.remove(dl.downloadId!!)
                }
            }
            viewModel.downloadBook(book, DownloadDoneFn(onDownloadStatus, downloadProgress))
        } else if (label == context.getString(R.string.cancel)) {
            // Downloads are keyed by book id. A missing entry or a missing id leaves the download
            // alone.
            val dl = viewModel.bookDownloader.downloads.get(book.id)
            if (dl?.downloadId != null) viewModel.bookDownloader.downloadManager.remove(dl.downloadId!!)
        }
    }
}
