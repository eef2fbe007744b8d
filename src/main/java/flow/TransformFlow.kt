@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * A Flow that runs an action once the upstream flow has completed
 *
 * The action gets the failure of the upstream flow, or null when it completed normally
 */
class TransformFlow(
    private val upstream: Flow<Any>,
    private val transform: suspend FlowCollector<Any>.(Throwable?) -> Unit
) : Flow<Any> {

    /**
     * Collects values from the upstream flow, then runs the completion action
     *
     * @param collector The downstream flow collector
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Failures thrown by the downstream collector during upstream collection also land in this
        // catch and reach the action.
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // Once the flow has failed, any emission from the action fails with the same error.
            // An action that fails otherwise throws its own error, with the upstream one attached.
            try {
                FlowCollector<Any> { throw e }.transform(e)
            } catch (actionError: Throwable) {
                if (actionError !== e) actionError.addSuppressed(e)
                throw actionError
            }
            // Rethrown after the action runs, so the action cannot swallow the upstream failure.
            throw e
        }
        // Normal completion: the action emits through a collector that checks the context
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.transform(null)
        } finally {
            // Released even when the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
