package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Resource reads for code that is handed a composer. */
object StringResources {
    /** The string [id], read as Compose's stringResource reads it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        val read: @Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
