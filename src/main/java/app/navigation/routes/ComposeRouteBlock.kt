/*
 * Turns a label function into a chip-label renderer. It applies label to the option and shows the
 * result's toString in a Text.
 */
package app.navigation.routes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Kind 8: a chip's label, [label] of its option. */
class ComposeRouteBlock(@Suppress("unused") private val kind: Int, private val label: (Any?) -> Any?) : (Any?, Composer, Int) -> Unit {
    /**
     * The composable lambda is called as a (Composer, Int) function with the given composer and 0
     * as its changed flags; the caller's changed value is not passed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(label(option).toString()) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
