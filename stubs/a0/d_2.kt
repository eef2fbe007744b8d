// The holder under which the code calls Compose runtime statics: U Updater.set, e LaunchedEffect (run with the composer it is handed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package a0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import kotlinx.coroutines.CoroutineScope

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun U(block: Function2<*, *, Unit>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(block: (Any?, Any?) -> Any?, composer: Composer, key: Any?) {
        val effect: @Composable () -> Unit = { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }
}
