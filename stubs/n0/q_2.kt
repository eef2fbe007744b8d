// Obfuscated name of Compose's Modifier.
package n0

typealias q_2 = androidx.compose.ui.Modifier
