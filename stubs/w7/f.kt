// Obfuscated name of kotlinx.coroutines' async; the Deferred it gives is awaited as z().
package w7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun <T> f(scope: CoroutineScope, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(start = start, block = block)

suspend fun <T> Deferred<T>.z(): T = await()
