/*
 * Holds every argument of one composable call so Compose can run that call again with the same
 * values on recomposition. invoke ignores both the composer's incoming flags value and any fresh
 * arguments, and replays only what was captured at construction, together with the stored changed
 * bits.
 */
package app.ui

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gestures.ThemeTypography
import kotlin.jvm.internal.Lambda
import layout.ScaffoldParams
import layout.ThemeColors
import layout.ThemeShapes
import modifiers.ModifierChain

/**
 * Restart lambda that calls the composable again with the captured arguments.
 */
internal class ScreenContentLambda(
    private val contentState: ContentState,
    private val modifier: ModifierChain,
    private val pairState: PairState,
    private val scaffoldParams: ScaffoldParams,
    private val firstFlag: Boolean,
    private val themeColors: ThemeColors,
    private val themeShapes: ThemeShapes,
    private val themeTypography: ThemeTypography,
    private val secondFlag: Boolean,
    private val clear: (Any) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 1 on the captured changed value before updateChangedFlags marks this restart
        // as forced; the flags argument passed to invoke is not used.
        b_2.d(
            contentState,
            modifier,
            pairState,
            scaffoldParams,
            firstFlag,
            themeColors,
            themeShapes,
            themeTypography,
            secondFlag,
            clear,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
