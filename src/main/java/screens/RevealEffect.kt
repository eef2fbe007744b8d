/*
 * The delay suspends rather than blocks, so cancelling the scope before 2500 ms leaves visible
 * unchanged.
 */
package screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** DelayedAppearance's launched effect: after 2500 ms it turns [visible] on. */
class RevealEffect(
    private val visible: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        visible.value = true
    }
}
