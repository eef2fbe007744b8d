package app.compose2

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each value, mapped by [transform], to [downstream]; [collectorId] tells the call sites apart. */
class MapCollector(
    val downstream: FlowCollector<Any?>,
    val transform: (Any?) -> Any?,
    val collectorId: Int,
) : FlowCollector<Any?> {
    /**
     * Every collectorId behaves the same way: each value is transformed, then emitted downstream.
     */
    override suspend fun emit(value: Any?) {
        when (collectorId) {
            0 -> downstream.emit(transform(value))
            1 -> downstream.emit(transform(value))
            else -> downstream.emit(transform(value))
        }
    }
}
