// Obfuscated name of Compose runtime's Composer (the interface lowered composables are handed).
package a0

import androidx.compose.runtime.Composer

typealias m = Composer
