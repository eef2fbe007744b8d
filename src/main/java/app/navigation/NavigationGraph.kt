package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.availability.Availability
import app.navigation.routes.BottomBarScreen

/** The shell's navigation graph: each route shows its screen once that screen is built. */
@Composable
fun NavigationGraph(startDestination: String, navController: NavController, availability: Availability) {
    NavHost(navController as NavHostController, startDestination) {
        composable(BottomBarScreen.FirstTab.route) {}
        composable(BottomBarScreen.SecondTab.route) {}
        composable(BottomBarScreen.ThirdTab.route) {}
        composable(BottomBarScreen.FourthTab.route) {}
    }
}
