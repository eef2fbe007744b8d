package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.about.scaffoldContent
import app.ui.compose.composable

/**
 * Content lambdas of the shell's screens, picked by [kind]: 5 the licences screen's Scaffold body
 * (the open-source licence list; [captured] is the screen's Context), 0 the body that
 * DelayedAppearance's AnimatedVisibility shows ([captured] is the content it was given).
 */
class ScreenContent(private val kind: Int, private val captured: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as Composer
        (changedParam as Number).toInt()
        when (kind) {
            0 -> (captured as ComposableLambda).invoke(composer, 0)
            else -> scaffoldContent.composable<(PaddingValues, Composer, Int) -> Unit>()(receiver as PaddingValues, composer, 0)
        }
        return Unit
    }
}
