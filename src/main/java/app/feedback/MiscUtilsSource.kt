package app.feedback

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/**
 * A queue of suspending blocks, run one at a time in the order they were given.
 */
class MiscUtilsSource(scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {
    val channel = Channel<ResultRunner>(Channel.UNLIMITED)

    init {
        scope.launch { ChannelLoopLambda(this@MiscUtilsSource).invoke(this) }
    }

    fun send(runner: ResultRunner) {
        channel.trySendBlocking(runner).getOrThrow()
    }

    fun launch(block: suspend () -> Any?) {
        send(ResultRunner(block, null))
    }

    /**
     * Runs [block] after the blocks queued before it, and returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(block: suspend () -> T): T {
        val result = CompletableDeferred<Any?>()
        send(ResultRunner(block, result))
        return result.await() as T
    }
}
