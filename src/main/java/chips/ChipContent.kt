/*
 * Draws a chip's label by calling the group's content lambda with that chip's option.
 */
package chips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A chip's label: the group's [content] for its [option]. */
class ChipContent(private val content: Any, private val option: Any?, @Suppress("unused") private val flags: Int) :
    (RowScope, Composer, Int) -> Unit {
    /**
     * Fails with ClassCastException unless content is a ComposableLambda; the row scope and
     * changed flags are not passed on.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(option, composer, 0)
    }
}
