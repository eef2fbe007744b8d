// Obfuscated name of Compose's LazyListScope, named here as the static holder of its items call: m
// is items(count, key, contentType default, itemContent); where the code names it as a type, the
// real LazyListScope stands in place.
package G

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import i0.composable

object g_2 {
    @Suppress("UNCHECKED_CAST")
    fun m(scope: LazyListScope, count: Int, key: Function1<*, *>?, itemContent: ComposableLambda) =
        scope.items(count, key as ((Int) -> Any)?, itemContent = itemContent.composable())
}
