/*
 * Binds to the app's media service and registers one media session at a time for a book read
 * aloud, closing any earlier one first. Both methods run on the main thread and share the binder,
 * connection and mirror fields. openSession fills them after binding. closeSession releases the
 * binder, stops the mirror, unbinds and clears them.
 */
package app.reader2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.media3.session.MediaSession
import app.feedback.MiscUtilsSource
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.readium.navigator.media.tts.TtsNavigator
import org.soldenex.wsreader.reader.MediaService

/**
 * The read-aloud media session of the books being read, as [flow]; commands to it go through
 * [queue].
 */
class ReaderStateStore {
    @JvmField
    val queue = MiscUtilsSource()

    @JvmField
    val flow = MutableStateFlow<ActiveSession?>(null)

    /**
     * This scope lives as long as the store and runs the mirror collection. The supervisor stops
     * one failed child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var binder: MediaBinder? = null
    private var connection: ServiceConnection? = null
    private var mirror: Job? = null

    /**
     * Starts the media service and reads the book [bookId] aloud there with [navigator], in place
     * of any session before.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun openSession(context: Context, bookId: Long, navigator: TtsNavigator): ActiveSession = withContext(Dispatchers.Main) {
        closeSession()
        // Suspends until the service connects, then resumes with its binder cast to MediaBinder.
        val binder = suspendCancellableCoroutine { continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    continuation.resume(service as MediaBinder)
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            }
            // The connection is stored before binding so that closeSession can unbind with the
            // same object.
            this@ReaderStateStore.connection = connection
            context.applicationContext.bindService(Intent(context, MediaService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
        this@ReaderStateStore.binder = binder
        // Collects the binder's session flow in the store's scope until closeSession cancels this
        // job.
        mirror = binder.flow.onEach(StateUpdateCoroutine(this@ReaderStateStore, null) as suspend (ActiveSession?) -> Unit).launchIn(scope)
        // The book id, as text, becomes the media session's id.
        val handle = MediaSession.Builder(binder.service, navigator.asMedia3Player()).setId(bookId.toString()).build()
        val session = ActiveSession(bookId, handle, CoroutineScope(SupervisorJob() + Dispatchers.Main), navigator)
        binder.service.addSession(handle)
        binder.state.value = session
        session
    }

    /**
     * Releases the session, if one is open, and lets the media service go.
     */
    suspend fun closeSession() = withContext(Dispatchers.Main) {
        // No binder is held when nothing is open, so a second close returns at once.
        val binder = binder ?: return@withContext
        binder.release()
        mirror?.cancel()
        binder.service.applicationContext.unbindService(connection!!)
        this@ReaderStateStore.binder = null
        connection = null
    }
}
