/*
 * Follows one DownloadManager download by polling its status, reporting progress and, on success,
 * moving the file into app storage and posting notifications. run first registers a DownloadInfo
 * in controller.downloads under the book id. It then loops: each pass queries the download by id
 * and reads status and progress from the cursor. It writes them to that shared entry and passes
 * them to progressListener. On success the file is copied to filesDir/ebooks, a per-book
 * notification and a group summary are posted, and onSuccess gets the new path. After success or
 * failure ends the loop, run waits half a second and removes the entry.
 */
package app.download

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.delay
import org.soldenex.wsreader.MainActivity
import org.soldenex.wsreader.R
import org.soldenex.wsreader.api.models.Book
import java.io.File

class BookDownloadWorker(
    private val controller: DownloadController,
    private val book: Book,
    private val downloadId: Long,
    private val fileName: String,
    private val file: File,
    private val onSuccess: (String) -> Unit,
    private val progressListener: (Float, Int) -> Unit
) {
    suspend fun run() {
        val id = book.id
        // Registering before polling lets other code observe this download at once; an older entry
        // for the same book id is replaced.
        controller.downloads[id] = DownloadInfo(downloadId)

        // Starting at PENDING guarantees at least one query; only SUCCESSFUL or FAILED ends the
        // loop.
        var status = DownloadManager.STATUS_PENDING

        var progress = 0f
        // Poll until the download has succeeded, failed or disappeared
        while (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = controller.downloadManager.query(query)

            // No row means the download is gone or never existed; the else branch counts that as
            // failure so the loop can end. PENDING and PAUSED match no branch, so polling goes on
            // with progress unchanged.
            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val currentStatus = cursor.getInt(statusIndex)
                status = currentStatus

                when (currentStatus) {
                    DownloadManager.STATUS_RUNNING -> {
                        val totalBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val totalBytes = cursor.getLong(totalBytesIndex)
                        // The total size may not be known yet; the guard avoids dividing by zero
                        // or a negative total and keeps the previous progress.
                        if (totalBytes > 0) {
                            val currentBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val currentBytes = cursor.getLong(currentBytesIndex)
                            // Integer percent first, then a fraction: 1,234 of 5,000 bytes gives
                            // 123400 / 5000 = 24, so progress is 0.24 and moves in steps of 0.01.
                            progress = ((currentBytes * 100) / totalBytes).toFloat() / 100
                        }
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Move the downloaded file into internal storage
                        val context = controller.context

                        // The ebooks folder under filesDir is created on demand; mkdirs also
                        // creates any missing parents.
                        val documentsDir = File(context.filesDir, "ebooks")
                        if (!documentsDir.exists()) {
                            documentsDir.mkdirs()
                        }

                        val newFile = File(documentsDir, fileName)
                        // The source is deleted only after the copy returns; overwrite = true
                        // replaces a book already stored under the same fileName.
                        file.copyTo(newFile, overwrite = true)
                        file.delete()

                            // A null or blank native-language title falls back to book.title.
                            val bookTitleForNotificationTitle = book.titleNativeLanguage?.takeUnless { it.isBlank() } ?: book.title
                            val bookNotificationId = book.id

                            // Intent that opens the library
                            val shortcutIntent = Intent(context, MainActivity::class.java).apply {
                                data = android.net.Uri.parse("wikisourcereader_lc_shortcut://library")
                                putExtra("lc_shortcut_book_library", true)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }

                            // The book id is both the request code here and the notification id
                            // below. So each book has its own PendingIntent and notification, and
                            // downloading the same book again replaces them; FLAG_UPDATE_CURRENT
                            // refreshes the extras.
                            val finishedDownloadNotificationPendingIntent = PendingIntent.getActivity(
                                context,
                                bookNotificationId,
                                shortcutIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )

                            // If even the fallback title is blank, the "completed" text becomes
                            // the title and the body stays empty; otherwise the book name is the
                            // title and "completed" the body.
                            val notificationTitle = if (bookTitleForNotificationTitle.isBlank()) {
                                context.getString(R.string.lc_download_status_completed)
                            } else {
                                bookTitleForNotificationTitle
                            }

                            val notificationContent = if (bookTitleForNotificationTitle.isBlank()) {
                                ""
                            } else {
                                context.getString(R.string.lc_download_status_completed)
                            }

                            // Posts to the channel that DownloadController creates, with the same
                            // group key as the summary, so the system can bundle the per-book
                            // notifications under it.
                            val downloadFinishedNotificationCompatBuilder = NotificationCompat
                                .Builder(context, "book_download_channel")
                                .setContentTitle(notificationTitle)
                                .setContentText(notificationContent)
                                .setSmallIcon(android.R
                                    .drawable.stat_sys_download_done)
                                .setAutoCancel(true)
                                .setContentIntent(finishedDownloadNotificationPendingIntent)
                                .setGroup("book_downloads_group")
                            val notification = downloadFinishedNotificationCompatBuilder.build()
                            controller.notificationManager.notify(bookNotificationId, notification)

                            // Create and show group summary notification
                        val summaryNotificationIntent = Intent(context, MainActivity::class.java).apply {
                            data = android.net.Uri.parse("wikisourcereader_lc_shortcut://library")
                            putExtra("lc_shortcut_book_library", true)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }

                        // Request code 0 and notification id 0 are fixed, so each success replaces
                        // the one summary instead of adding another.
                        val summaryNotificationPendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            summaryNotificationIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        val summaryNotificationBuilder = NotificationCompat
                            .Builder(context, "book_download_channel")
                            .setContentTitle(context.getString(R.string.lc_download_status_completed))
                            .setContentText(context.getString(R.string.multiple_downloads_notification_text))
                            .setSmallIcon(android.R
                                .drawable.stat_sys_download_done)
                            .setAutoCancel(true)
                            .setContentIntent(summaryNotificationPendingIntent)
                            .setGroup("book_downloads_group")
                            .setGroupSummary(true)

                        val summaryNotification = summaryNotificationBuilder.build()
                        controller.notificationManager.notify(0, summaryNotification)

                        // onSuccess receives the path before this pass publishes the final status
                        // and progress below.
                        onSuccess(newFile.absolutePath)

                        // Setting SUCCESSFUL ends the loop after this pass; progress is forced to
                        // 1 because the last RUNNING pass may have reported less.
                        status = DownloadManager.STATUS_SUCCESSFUL
                        progress = 1f
                    }

                    DownloadManager.STATUS_FAILED -> {
                        status = DownloadManager.STATUS_FAILED
                        progress = 0f
                    }
                }
            } else {
                // A missing row also ends the loop, with progress reset to 0.
                status = DownloadManager.STATUS_FAILED
                progress = 0f
            }

            // The safe call skips the update if the entry is gone; the shared flow gets the same
            // progress value the listener just received.
            controller.downloads[id]?.status = status
            progressListener(progress, status)
            controller.downloads[id]?.progress?.value = progress
            // Each pass opens its own cursor, so it is closed before the next query.
            cursor.close()
        }
        // For 500 ms, observers of controller.downloads can still read the final status before the
        // entry is removed.
        delay(500L)
        controller.downloads.remove(book.id)
    }
}
