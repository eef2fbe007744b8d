// The name under which the code calls animation's EnterExitTransitionKt: g slideInVertically, b expandVertically, c fadeIn, h slideOutVertically, f shrinkVertically, d fadeOut (with default masks); a is plus.
package y

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.Alignment

object A_2 {
    @JvmStatic
    fun g(initialOffsetY: (Any?) -> Any?): EnterTransition = slideInVertically(initialOffsetY = { initialOffsetY(it) as Int })

    @JvmStatic
    fun b(expandFrom: Alignment.Vertical, mask: Int): EnterTransition = expandVertically(expandFrom = expandFrom)

    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        if (mask and 1 != 0) fadeIn(initialAlpha = initialAlpha) else fadeIn(animationSpec!!, initialAlpha)

    /**
     * Ignores targetOffsetY, always sliding out upward by half the height, as Compose's default
     * does.
     */
    @JvmStatic
    fun h(mask: Int, targetOffsetY: Any?): ExitTransition = slideOutVertically()

    @JvmStatic
    fun f(): ExitTransition = shrinkVertically()

    /**
     * Ignores animationSpec and fades out with the default spec.
     */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = fadeOut()
}

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
