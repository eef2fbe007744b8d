// Obfuscated name of kotlinx.coroutines' ContextScope (internal), used as its CoroutineScope.
package B7

typealias d_2 = kotlinx.coroutines.CoroutineScope
