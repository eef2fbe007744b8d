/*
 * Builds the reader's root screen: a Scaffold whose bottom bar offers four tab destinations and
 * whose body is MainContent, with both sharing one NavController. BottomBar watches the back stack
 * and slides in only while the current route is one of its tabs. Each BottomBarItem highlights
 * itself and reveals its label when selected. handleShortcutIntent checks a shortcut intent's URI
 * scheme and extras, then navigates either to a reader detail route or to the library.
 */
package app.reader.ui2

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.availability.Availability
import app.books.ui.MainContent
import app.navigation.routes.BottomBarScreen

val BottomBarHeight = 70.dp

/** Bottom bar that is shown only while one of its own destinations is the current one. */
@Composable
internal fun BottomBar(navController: NavHostController) {
    // The list order is the left-to-right order of the items, and these routes are the only ones
    // that make the bar visible.
    val screens = listOf(
        BottomBarScreen.FirstTab,
        BottomBarScreen.SecondTab,
        BottomBarScreen.ThirdTab,
        BottomBarScreen.FourthTab
    )
    // Observing the back stack as state recomposes the bar on every navigation, so visibility and
    // selection follow the current route.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // Any non-tab route, such as a reader detail screen, gives false and the bar slides out; a
    // null entry before the first destination also gives false.
    val showBottomBar = screens.any { it.route == currentDestination?.route }

    AnimatedVisibility(
        visible = showBottomBar,
        modifier = Modifier.fillMaxWidth(),
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(BottomBarHeight),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            screens.forEach { screen ->
                BottomBarItem(
                    item = screen,
                    selected = currentDestination?.route == screen.route,
                    onClick = { navController.navigate(screen.route) { launchSingleTop = true } },
                )
            }
        }
    }
}

@Composable
private fun BottomBarItem(
    item: BottomBarScreen,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected item gets a 10%-alpha primary fill, and unselected items stay transparent.
    val backgroundColor =
        if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else Color.Transparent
    val contentColor =
        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground

    // Clipping comes before background and clickable, so both the fill and the touch indication
    // stay inside the circle.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is used as the icon's content description, so unselected items still have
            // an accessible name while their text is hidden.
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = stringResource(item.labelRes),
                tint = contentColor,
            )
            // The label is only visible for the selected item
            AnimatedVisibility(visible = selected) {
                Text(text = stringResource(item.labelRes), color = contentColor)
            }
        }
    }
}

internal fun handleShortcutIntent(intent: Intent, navController: NavController) {
    val data: Uri? = intent.data
    val scheme = data?.scheme
    // Returns without navigating unless the scheme matches; a null data URI gives a null scheme
    // and also returns.
    if (scheme != "wikisourcereader_lc_shortcut") return

    // An item id takes precedence: if it is present, the library extra is never read.
    val itemId = intent.getIntExtra(KEY_ITEM_ID, NO_ID)
    if (itemId != NO_ID) {
        // Substitutes the id into the route pattern; for example, id 42 gives
        // "reader_detail_screen/42".
        navController.navigate(
            "reader_detail_screen/{libraryItemId}".replace("{libraryItemId}", itemId.toString())
        )
        return
    }

    // A missing extra defaults to false, so nothing happens.
    val shouldOpenLibrary = intent.getBooleanExtra(KEY_BOOK_LIBRARY, false)
    if (shouldOpenLibrary) {
        navController.navigate(
            "library",
            navOptions {
                // Pops every entry above the start destination, so the library sits directly on
                // top of it, and launchSingleTop avoids stacking a second library.
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            }
        )
    }
}

/**
 * The default for a missing item-id extra, which the code treats as no id.
 */
private const val NO_ID = -100
private const val KEY_ITEM_ID = "lc_shortcut_library_item_id"
private const val KEY_BOOK_LIBRARY = "lc_shortcut_book_library"

@Composable
internal fun ReaderScreens(
    intent: Intent?,
    startDestination: String,
    networkStatus: Availability
) {
    // Remembered across recompositions; the same controller drives the bottom bar and the main
    // content.
    val navController = rememberNavController()
    Scaffold(
        bottomBar = { BottomBar(navController) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // A null intent is replaced with an empty Intent, and the function returned by
            // MainContent is invoked with the scaffold padding.
            MainContent(startDestination, navController, networkStatus, intent ?: Intent())(innerPadding)
        }
    }
}
