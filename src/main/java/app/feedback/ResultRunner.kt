/*
 * Runs a suspend block once and reports its outcome through an optional deferred.
 */
package app.feedback

import kotlinx.coroutines.CompletableDeferred

class ResultRunner(private val block: suspend () -> Any?, private val deferred: CompletableDeferred<Any?>?) {
    suspend fun run() {
        try {
            val result = block()
            // When deferred is null, both the result and any thrown exception are discarded.
            deferred?.complete(result)
        } catch (e: Exception) {
            deferred?.completeExceptionally(e)
        }
    }
}
