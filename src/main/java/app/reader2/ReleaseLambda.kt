package app.reader2

import kotlin.coroutines.Continuation

/**
 * Releases the read-aloud media session of [store] when a book closes.
 */
class ReleaseLambda(private val store: ReaderStateStore, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        store.closeSession()
    }
}
