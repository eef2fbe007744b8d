// Obfuscated name of Compose runtime's ComposableLambdaKt: c is rememberComposableLambda(key, block).
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object b_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
