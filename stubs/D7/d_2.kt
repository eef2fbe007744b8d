// Obfuscated name of kotlinx.coroutines' DefaultIoScheduler (internal): r is its instance,
// Dispatchers.IO.
package D7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val r: CoroutineDispatcher = Dispatchers.IO
}
