// Obfuscated name of Compose graphics' RectangleShapeKt: a is RectangleShape.
package u0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object L_2 {
    @JvmField
    val a: Shape = RectangleShape
}
