package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambdas selected by [kind]: 0 always yields a span of one,
 * any other value saves the two position values of a [PairState] as a list.
 */
internal class SingletonLambda(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any {
        return when (kind) {
            0 -> ItemSpan(1)
            else -> {
                // Throws ClassCastException when p1 is not a PairState; p0 is never read.
                val state = p1 as PairState
                // Each value is read once, so the list is a fixed snapshot, e.g. [3, 7].
                listOf(state.position.first.intValue, state.position.second.intValue)
            }
        }
    }

    companion object {
        @JvmField
        val SPAN_INSTANCE = SingletonLambda(2, 0)

        @JvmField
        val INSTANCE = SingletonLambda(2, 1)
    }
}
