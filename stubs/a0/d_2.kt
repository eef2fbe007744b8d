// Obfuscated holder of Compose runtime statics: Y updateChangedFlags, M mutableStateOf, U Updater.set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags

object d_2 {
    @JvmStatic
    fun Y(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun M(value: Any?, policy: SnapshotMutationPolicy<Any?>) = mutableStateOf(value, policy)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun U(block: Function2<*, *, Unit>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}
