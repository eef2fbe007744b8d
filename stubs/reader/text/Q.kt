// Obfuscated name of kotlin.text's StringsKt facade: Q is isBlank.
package reader.text

fun CharSequence.Q(): Boolean = isBlank()
