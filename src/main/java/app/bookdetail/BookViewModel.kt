/*
 * Backs the book detail screen. Its state lives in a Compose mutable state that getUiState and
 * setUiState read and replace, and it exposes a buffered event channel tied to the view model's
 * scope. downloadBook turns the title into a file name and enqueues a DownloadManager request into
 * temp_books under the app's external files. It then leaves the wait to the DownloadController's
 * scope; on success a row is saved through bookSource and loading is cleared.
 */
package app.bookdetail

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.BooksApi
import app.availability.PreferenceUtil
import app.data.BookSource
import app.download.ContributorNameFormatter
import app.download.DownloadController
import app.events.EventChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R
import org.soldenex.wsreader.WikisourceReader
import org.soldenex.wsreader.api.models.Book
import org.soldenex.wsreader.api.models.BookSet
import org.soldenex.wsreader.api.models.ExtraInfo
import java.io.File
import java.util.UUID

class BookViewModel(
    application: Application,
    val bookApi: BooksApi,
    val bookDownloader: DownloadController,
    preferenceUtil: PreferenceUtil,
) : AndroidViewModel(application) {
    /**
     * Channel.BUFFERED uses the default buffer size, so a send does not suspend until that buffer
     * is full.
     */
    val events = EventChannel(Channel<BookDetailState>(Channel.BUFFERED), viewModelScope)
    /**
     * Requires the Application to be a WikisourceReader.
     */
    val bookSource: BookSource = getApplication<WikisourceReader>().database.bookSource()

    /**
     * Starts with loading set to true, an empty BookSet with id 0 and a default ExtraInfo.
     */
    private val uiState =
        mutableStateOf(
            BookDetailScreenState(
                true,
                BookSet(0, null, null, emptyList()),
                ExtraInfo(),
                null,
                null,
            ),
        )

    fun downloadBook(
        book: Book,
        downloadProgressListener: (Float, Int) -> Unit,
    ) {
        // Passed to awaitDownload with the file's path in files/ebooks: saves the book's row (its
        // href relative to the app's files, as the reader opens it), then clears the loading flag.
        val onSuccess: (String) -> Unit = { path ->
            bookDownloader.scope.launch {
                // The insert is launched on the downloader's scope, so the loading flag below is
                // cleared at once, without waiting for the insert to finish.
                bookSource.insertBook(
                    app.book.Book(
                        null, System.currentTimeMillis(), File(path).relativeTo(bookDownloader.context.filesDir).path, book.title, ContributorNameFormatter.formatAuthors("", book.authors),
                        book.bookId, null, "application/epub+zip", book.thumbnailUrl.orEmpty(), book.thumbnailUrl,
                    ),
                )
            }
            setUiState(getUiState().copy(isLoading = false))
        }
        // Does nothing if a download under this book's id is already tracked, so repeated calls
        // don't enqueue the same book twice.
        if (!bookDownloader.downloads.containsKey(book.id)) {
            // File-system-safe name built from the title.
            var name =
                book.title
                    .replace(":", ";")
                    .replace("\"", "")
                    .replace("/", "-")
                    .replace("\\", "-")
                    .replace("?", "-")
                    .replace("*", "-")
                    .replace("<", "-")
                    .replace(">", "-")
                    .replace("|", "-")
                    .split(" ")
                    .joinToString("+") { it.trim() }
                    .take(200)
                    .trim()
            // For example, a title of only double quotes is empty after the replacements and falls
            // back to a random UUID, while Vol: 1/2 becomes Vol;+1-2.
            if (name.isEmpty()) {
                name = UUID.randomUUID().toString()
            }
            val fileName = name + ".epub"
            val context = bookDownloader.context
            val directory = File(context.getExternalFilesDir(null), "temp_books")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            val request = DownloadManager.Request(Uri.parse(book.epubUrl))
            // Prefers the native-language title, then the title, then the untitled string,
            // skipping blank values at each step.
            val notificationTitle =
                book.titleNativeLanguage?.takeIf { !it.isBlank() }
                    ?: book.title.ifBlank { context.getString(R.string.download_untitled) }
            // Allows roaming and metered networks, with a notification shown while the download
            // runs.
            request
                .setTitle(notificationTitle)
                .setDescription(context.getString(R.string.download_description))
                .setDestinationUri(Uri.fromFile(file))
                .setAllowedOverRoaming(true)
                .setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            val downloadId = bookDownloader.downloadManager.enqueue(request)
            // awaitDownload follows the download through the enqueue id and reports to the
            // progress listener; downloadBook returns without waiting.
            bookDownloader.scope.launch {
                bookDownloader.awaitDownload(book, downloadId, fileName, file, onSuccess, downloadProgressListener)
            }
        }
    }

    fun getUiState() = uiState.value

    fun setUiState(state: BookDetailScreenState) {
        uiState.value = state
    }

    suspend fun loadBookSet(id: String) = loadBookContinuation(this, id)

    /** Opens the saved book in the reader: an OpenReaderEvent, or an ErrorState, on [events]. */
    suspend fun openBook(id: Long) = readerEventContinuation(this, id)

    fun reader() = getApplication<WikisourceReader>()
}
