// Obfuscated name of kotlinx.coroutines' CoroutineScope(context) function.
package w7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
