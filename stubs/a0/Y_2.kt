// Obfuscated name of Compose runtime's MutableState.
package a0

typealias Y_2<T> = androidx.compose.runtime.MutableState<T>
