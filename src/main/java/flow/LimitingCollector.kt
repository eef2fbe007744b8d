package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** A collector that skips the first [limit] values and forwards the rest */
internal class LimitingCollector(
    private val index: Ref.IntRef,
    private val limit: Int,
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    /**
     * Forwards a value once [limit] values have been skipped
     *
     * @param value The value to emit
     */
    override suspend fun emit(value: Any) {
        val index = this.index.element
        // The count lives in the shared ref and stops growing at the limit; with limit 2, values
        // one and two are dropped and forwarding starts at the third.
        if (index < limit) {
            this.index.element = index + 1
        } else {
            collector.emit(value)
        }
    }
}
