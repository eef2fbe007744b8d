@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import collectors.TakeWhileCollector
import flowinternal.IndexedCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * A Flow that applies one of several operators to the upstream flow, chosen by [kind]
 */
internal class OperatorFlow(
    private val upstream: Flow<Any>,
    private val transform: suspend (Any?) -> Any?,
    private val kind: Int
) : Flow<Any> {

    /**
     * This constructor takes its arguments in swapped order and always selects kind 0, the start
     * action.
     */
    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<Any>) : this(upstream, transform, 0)

    /**
     * Collects values from the upstream flow with the specified operation
     *
     * @param collector The downstream collector where the values
     * will be sent
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            0 -> {
                // Run the start action before any upstream value is collected
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    // The start action gets the safe collector, so its emissions are checked
                    // against the current context.
                    transform(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                // Upstream values go to the raw collector; the safe collector covers only the
                // start action.
                upstream.collect(collector)
            }

            1 -> {
                var index = kotlin.jvm.internal.t_2()
                val collector = IndexedCollector<Any>(index, collector, transform)

                upstream.collect(collector)
            }

            else -> {
                // Collect until the collector aborts the flow
                val collector = TakeWhileCollector(transform, collector)
                try {
                    upstream.collect(collector)
                } catch (e: AbortFlowException) {
                    // An abort raised by another collector belongs to a different flow and must
                    // keep propagating.
                    if (e.owner !== collector) throw e
                    // The abort ends collection normally, but cancellation that happened meanwhile
                    // is still thrown here.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

}
