// The name under which the code calls material3's ScaffoldKt: a is Scaffold (lowered: composer, changed, default mask).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package X

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object R1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val none: @Composable () -> Unit = {}
        // Of default, only the bits for fabPosition (32), containerColor (64) and contentColor
        // (128) are read. The modifier and slot bits are never read, so a null stands for those
        // defaults.
        val scaffold: @Composable () -> Unit = {
            val container = if (default and 64 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier ?: Modifier,
                (topBar ?: none) as @Composable () -> Unit,
                (bottomBar ?: none) as @Composable () -> Unit,
                (snackbarHost ?: none) as @Composable () -> Unit,
                (floatingActionButton ?: none) as @Composable () -> Unit,
                if (default and 32 != 0) FabPosition.End else FabPosition(floatingActionButtonPosition),
                container,
                if (default and 128 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content.composable<@Composable (PaddingValues) -> Unit>(),
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
