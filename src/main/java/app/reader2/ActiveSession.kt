package app.reader2

import androidx.media3.session.MediaSession
import kotlinx.coroutines.CoroutineScope
import org.readium.navigator.media.tts.TtsNavigator

/**
 * The read-aloud session of a book: its media session [handle], the scope of its work [scope] and
 * the navigator that reads it, [navigator].
 */
class ActiveSession(
    @JvmField val bookId: Long,
    @JvmField val handle: MediaSession,
    @JvmField val scope: CoroutineScope,
    @JvmField val navigator: TtsNavigator,
)
