/*
 * Per-download state; status starts as RUNNING, and progress is a collectable flow of fractions
 * from 0 to 1.
 */
package app.download

import android.app.DownloadManager
import kotlinx.coroutines.flow.MutableStateFlow

data class DownloadInfo(
    val downloadId: Long,
    var status: Int = DownloadManager.STATUS_RUNNING,
    val progress: MutableStateFlow<Float> = MutableStateFlow(0f)
)
