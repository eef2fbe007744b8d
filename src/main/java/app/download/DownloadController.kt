/*
 * Holds what every BookDownloadWorker shares: the context and an IO coroutine scope whose
 * SupervisorJob keeps one failed child from cancelling the others. It also holds the download and
 * notification services, fetched lazily, and a map of active downloads keyed by book id.
 * Construction creates the notification channel the workers post to.
 */
package app.download

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.soldenex.wsreader.api.models.Book
import java.io.File

class DownloadController(
    val context: Context
) {
    val scope=CoroutineScope(Dispatchers.IO+SupervisorJob())
    val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Entries live from the start of a worker's run until shortly after its download ends.
     */
    val downloads = HashMap<Int, DownloadInfo>()

    /** Follows one enqueued download to its end (BookDownloadWorker); [onSuccess] gets the file's path once it is in place. */
    suspend fun awaitDownload(
        book: Book, downloadId: Long, fileName: String, file: File,
        onSuccess: (String) -> Unit, progressListener: (Float, Int) -> Unit,
    ) = BookDownloadWorker(this, book, downloadId, fileName, file, onSuccess, progressListener).run()
    init{
        val channel=NotificationChannel("book_download_channel", "Book Downloads", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description="Notifications for book download completion"
        }
        // The init block reads notificationManager, so that lazy value is created during
        // construction; creating an existing channel again only updates it.
        notificationManager.createNotificationChannel(channel)
    }
}
