/*
 * Lists the bottom bar's tabs, each with a navigation route, an icon and a label. NavigationGraph
 * registers a destination under each route.
 */
package app.navigation.routes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.soldenex.wsreader.R

/** The four tabs of the bottom bar. */
sealed class BottomBarScreen(val route: String, @DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    /**
     * Each route string is the key NavigationGraph registers, so changing one here changes that
     * destination.
     */
    object FirstTab : BottomBarScreen("home", R.drawable.ic_tab_home, R.string.home)
    object SecondTab : BottomBarScreen("categories", R.drawable.ic_tab_categories, R.string.categories)
    object ThirdTab : BottomBarScreen("library", R.drawable.ic_tab_library, R.string.library)
    object FourthTab : BottomBarScreen("settings", R.drawable.ic_tab_settings, R.string.settings)
}
