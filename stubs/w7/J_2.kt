// Obfuscated name of kotlinx.coroutines' Dispatchers: a is Default.
package w7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object J_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
