// Obfuscated name of Compose runtime's Composer.
package a0

typealias m = androidx.compose.runtime.Composer
