/*
 * Holds the state of a suspended call on a FeedBinding. invokeSuspend stores the resumed input in
 * result, then calls owner's v again with this object as its last argument.
 */
package app.assets

import R5.c_2
import collect.Collector
import feed.FeedBinding
import io.ByteSink
import java.io.Serializable
import kotlin.jvm.internal.x_2
import transform.Transform

class SuspendContinuation(val owner: FeedBinding, completion: c_2?) : c_2(completion) {
    var value: Object? = null
    var key: Serializable? = null
    var store: Transform? = null
    var sink: ByteSink? = null
    var holder: x_2? = null
    var collector: Collector? = null
    var iterator: Iterator<*>? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(input: Any?): Any? {
        this.result = input
        // Sets the top bit of label and keeps its lower bits, e.g. label 2 becomes Int.MIN_VALUE +
        // 2.
        this.label = this.label or Int.MIN_VALUE
        return owner.v(null, null, false, null, null, this)
    }
}
