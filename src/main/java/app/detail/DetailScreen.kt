package app.detail

import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/** The screens' shared parts, run with the composer they are handed. */
object DetailScreen {
    /** A top bar showing the drawable [icon] and [title]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun DetailTopBar(title: String, @DrawableRes icon: Int, composer: Composer, changed: Int) {
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { Icon(painterResource(icon), contentDescription = null) },
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
