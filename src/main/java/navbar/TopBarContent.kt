/*
 * Supplies the licences screen's top app bar. Its back arrow runs a NavigateLambda built from the
 * navigation controller and kind. invoke hands the composer straight to the stored composable.
 */
package navbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.books.ui.NavigateLambda
import org.soldenex.wsreader.R

/** The licences screen's top bar (NavigationHost's topBar): its title, and back through NavigateLambda's [kind]. */
class TopBarContent(private val navController: NavHostController, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Because remember is keyed on navController, the same NavigateLambda is kept across
     * recompositions until the controller changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val content: @Composable () -> Unit = {
        val back = remember(navController) { NavigateLambda(navController, kind) }
        TopAppBar(
            title = { Text(stringResource(R.string.licences)) },
            navigationIcon = {
                IconButton(onClick = { back() }) {
                    // The back string serves as the icon's content description for accessibility
                    // services.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                }
            },
        )
    }

    /**
     * Casts the composable lambda to its (Composer, Int) form and calls it directly with the
     * composer and flags it was given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
