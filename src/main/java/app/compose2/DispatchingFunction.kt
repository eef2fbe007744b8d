/*
 * Routes a three-argument invoke to one of four bodies by functionId, reading the captured
 * receiver as a different type in each. Id 0 calls the receiver as a two-argument function and
 * ignores the third argument. Id 1 builds an object from the view's density, font scale, a size
 * and a callback, and passes it to M_2.a.a. Ids 2 and above pass the receiver's q, an element and
 * a CoroutineContext to b_2.a and return Unit.
 */
package app.compose2

import B7.b_2
import N0.M_2
import N0.w_2
import android.view.View
import i1.c_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.j_2
import app.drag.a_2
import t0.f_2
import y7.q_2

/** Function reference shared by several call sites; [functionId] selects the referenced function. */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val functionId: Int,
) : j_2(arity, flags, owner, receiver, name, signature),
    (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (functionId) {
            0 -> (receiver as (Any?, Any?) -> Any?).invoke(p1, p2)
            1 -> {
                // Only null is accepted as the first argument.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val packedSize = (p2 as f_2).a
                val drawDecoration = p3 as (Any?) -> Any?
                val view: View = receiver as w_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val shadowBuilder = a_2(c_2(density, fontScale), packedSize, drawDecoration)
                M_2.a.a(view, null, shadowBuilder)
            }
            2 -> {
                val context = p3 as CoroutineContext
                val onUndeliveredElement = (receiver as y7.j_2).q
                // Passes p2 itself as the element; a null q throws NullPointerException.
                b_2.a(onUndeliveredElement!!, p2, context)
                Unit
            }
            else -> {
                // Unlike id 2, the element is unwrapped from p2's a, and a null q or a null
                // unwrapped value throws NullPointerException.
                val result = (p2 as q_2).a
                val context = p3 as CoroutineContext
                val onUndeliveredElement = (receiver as y7.j_2).q!!
                val element = q_2.a(result)!!
                b_2.a(onUndeliveredElement, element, context)
                Unit
            }
        }
}
