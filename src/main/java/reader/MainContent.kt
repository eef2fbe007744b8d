/*
 * Picks the colour scheme on each recomposition from the materialYou setting and the system's dark
 * mode, then hands ReaderScreens the activity's intent, start destination and network status. Both
 * flows are read as Compose state, so a change in either recomposes the theme and the screens.
 */
package reader

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.reader.ui2.ReaderScreens
import org.soldenex.wsreader.MainActivity

/** The activity's root content (kind 2): the app's theme around the shell. */
class MainContent(private val activity: MainActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val materialYou by activity.getSettingsViewModel().materialYou.collectAsState()
        val networkStatus by activity.networkMonitor.status.collectAsState()
        val dark = isSystemInDarkTheme()
        val context = LocalContext.current
        val colorScheme = when {
            // Dynamic colours exist only from API S, so below it materialYou is ignored and the
            // fixed dark or light scheme is used.
            materialYou && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        MaterialTheme(colorScheme = colorScheme) {
            ReaderScreens(activity.intent, activity.mainViewModel.startDestination, networkStatus)
        }
    }

    /**
     * The cast lets invoke pass the caller's composer and flags straight to content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
