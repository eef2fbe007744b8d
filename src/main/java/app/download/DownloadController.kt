package app.download

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DownloadController(
    val context: Context
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs in this scope.
     */
    val scope=CoroutineScope(Dispatchers.IO+SupervisorJob())
    val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Keyed by book id, not by the DownloadManager download id.
     */
    val downloads = HashMap<Int, DownloadInfo>()
    /**
     * Workers post to this channel id; creating a channel that already exists changes nothing.
     */
    init{
        val channel=NotificationChannel("book_download_channel", "Book Downloads", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description="Notifications for book download completion"
        }
        notificationManager.createNotificationChannel(channel)
    }
}
