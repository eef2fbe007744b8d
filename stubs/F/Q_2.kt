// Lambdas of foundation's layout, by (arity, id): id 4 is the composed factory of displayCutoutPadding (its place in WindowInsetsPadding.android.kt), the padding of the display's cutout.
package F

import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class Q_2(private val arity: Int, private val id: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.displayCutoutPadding()
}
