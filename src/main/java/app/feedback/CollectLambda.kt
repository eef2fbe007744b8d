/*
 * Collects the observer's flow and hands each emitted value, in order, to the observer's block.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope

internal class CollectLambda(private val owner: FlowLifecycleObserver) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.flow.collect { owner.block(it) }
    }
}
