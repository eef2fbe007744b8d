// Obfuscated name of androidx.activity.compose's ComponentActivityKt: a is setContent.
package e

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

object e_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(activity: ComponentActivity, content: ComposableLambda) {
        activity.setContent(content = content as @Composable () -> Unit)
    }
}
