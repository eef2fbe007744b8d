// The name under which the code calls animation's AnimatedVisibilityKt: c is AnimatedVisibility (lowered: composer, changed, default mask).
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.composable
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // default is never read, so enter and exit are used as passed rather than falling back to
        // AnimatedVisibility's fadeIn() + expandIn() and shrinkOut() + fadeOut().
        val visibility: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", content.composable<@Composable AnimatedVisibilityScope.() -> Unit>())
        }
        (visibility as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
