// Obfuscated name of material3's ButtonElevation.
package X

typealias x_2 = androidx.compose.material3.ButtonElevation
