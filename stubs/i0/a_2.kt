// Obfuscated name of Compose runtime's ComposableLambdaImpl, built here by the runtime's own factory.
package i0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

typealias a_2 = ComposableLambda
