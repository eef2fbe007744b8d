// Obfuscated name of Compose runtime's Composer.Companion: a is Empty, the value of an unset slot.
package a0

import androidx.compose.runtime.Composer

object l {
    @JvmField
    val a: Any = Composer.Empty
}
