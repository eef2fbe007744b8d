// Obfuscated name of kotlinx.coroutines' CoroutineStart.
package w7

typealias z_2 = kotlinx.coroutines.CoroutineStart
