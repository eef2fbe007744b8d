package org.soldenex.wsreader.reader

import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.reader2.MediaBinder

/**
 * Plays the read-aloud session of a book in the background, with its media notification. The app
 * binds it to reach its [MediaBinder]; media controllers reach the session.
 */
class MediaService : MediaSessionService() {
    private val binder by lazy { MediaBinder(this) }

    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else binder

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        binder.state.value?.handle

    override fun onDestroy() {
        binder.release()
        super.onDestroy()
    }
}
