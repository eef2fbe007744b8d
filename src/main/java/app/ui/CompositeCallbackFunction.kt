package app.ui

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambdas selected by [kind]: 0 returns [value], 1 passes the argument to every
 * callback in the list held by [value], any other value compares the argument with [value].
 */
internal class CompositeCallbackFunction(private val kind: Int, private val value: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> value
            1 -> {
                // Fails with ClassCastException unless value is a List whose elements are
                // one-argument functions.
                val callbacks = value as List<*>
                // Callbacks run in list order; an empty list makes no calls and returns Unit.
                for (i in callbacks.indices) {
                    @Suppress("UNCHECKED_CAST")
                    (callbacks[i] as Function1<Any?, Any?>).invoke(p0)
                }
                Unit
            }
            else -> p0 == value
        }
    }
}
