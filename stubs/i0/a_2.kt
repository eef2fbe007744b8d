// Obfuscated name of Compose runtime's ComposableLambdaImpl (the type: ComposableLambda), built here by the runtime's own factory; g is its four-argument invoke.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

typealias a_2 = ComposableLambda

fun ComposableLambda.g(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)

/**
 * A ComposableLambda as the composable function type [T] of more than two parameters: a checked
 * cast would take it for a Function2, the first of the arities it implements.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.composable(): T = this as T
