package app.reader2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Skips forward to the next sentence of the read-aloud.
 */
class PlaybackActionCoroutine(private val screen: PlaybackScreen, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.navigator.skipToNextUtterance()
    }
}
