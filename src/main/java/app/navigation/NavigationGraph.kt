package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.availability.Availability
import app.navigation.routes.BottomBarScreen
import app.ui.compose.ComposeHelpers
import app.ui.util.BundleUtils

/** The shell's navigation graph: each route shows its screen once that screen is built. */
@Composable
fun NavigationGraph(startDestination: String, navController: NavController, availability: Availability) {
    NavHost(navController as NavHostController, startDestination) {
        composable(BottomBarScreen.FirstTab.route) {}
        composable(BottomBarScreen.SecondTab.route) {}
        composable(BottomBarScreen.ThirdTab.route) {}
        composable(BottomBarScreen.FourthTab.route) { BundleUtils.SettingsScreen(navController) }
        composable("about_screen") { ComposeHelpers.AboutSection(navController) }
        composable("osl_screen") { ComposeHelpers.LicencesSection(navController) }
    }
}
