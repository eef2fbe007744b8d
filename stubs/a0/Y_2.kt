// Obfuscated name of Compose runtime's MutableState.
package a0

typealias Y_2<T> = androidx.compose.runtime.MutableState<T>

fun <T> androidx.compose.runtime.MutableState<T>.getValue(): T = value
