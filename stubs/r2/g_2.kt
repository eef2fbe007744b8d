// A Compose sequence that the code calls as one: store a layout node's key hash in its slot and apply it to the node.
package r2

import androidx.compose.runtime.Composer

object g_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(hash: Int, composer: Composer, value: Int, block: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
