package org.soldenex.wsreader

import android.app.DownloadManager
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers

/**
 * Plays the system's part of DownloadManager (Robolectric's shadow only keeps the requests): [start]
 * marks the waiting downloads running; [run] fetches each download not yet finished from its URL (the
 * catalogue stand-in) into its destination, then marks it successful.
 */
object DownloadSystem {
    fun start() = unfinished().forEach { it.status = DownloadManager.STATUS_RUNNING }

    fun run() {
        unfinished().forEach { request ->
                URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
                request.status = DownloadManager.STATUS_SUCCESSFUL
            }
    }

    private fun unfinished() =
        ReflectionHelpers.getStaticField<Map<Long, DownloadManager.Request>>(ShadowDownloadManager::class.java, "requestMap")
            .let { requests -> synchronized(ShadowDownloadManager::class.java) { requests.values.toList() } }.map(::shadowOf)
            .filter { it.status != DownloadManager.STATUS_SUCCESSFUL && it.status != DownloadManager.STATUS_FAILED }
}
