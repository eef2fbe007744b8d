package app.feedback

import kotlinx.coroutines.CompletableDeferred

class ResultRunner(private val block: suspend () -> Any?, private val callback: CompletableDeferred<Any?>?) {
    suspend fun run() {
        try {
            val result = block()
            callback?.complete(result)
        } catch (e: Exception) {
            callback?.completeExceptionally(e)
        }
    }
}
