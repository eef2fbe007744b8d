/*
 * Runs one queued ResultRunner inside the coroutine scope it is given.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope

internal class CollectorLambda(private val runner: ResultRunner) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runner.run()
    }
}
