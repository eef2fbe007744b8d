/*
 * Shows the shared Placeholder, taking an animation scope so AnimatedVisibility content can call
 * it with this.
 */
package app.books.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.compose.Placeholder

object EmptyPlaceholder {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Placeholder()
    }
}
