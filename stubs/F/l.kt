// Obfuscated name of foundation's Arrangement: a is Start.
package F

import androidx.compose.foundation.layout.Arrangement

object l {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start
}
