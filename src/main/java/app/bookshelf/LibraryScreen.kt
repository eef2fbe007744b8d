/*
 * Builds the library tab from three Hilt view models and wires them together. The shelf's books
 * flow feeds the lazy list, and the book view model's events channel is drained for the screen's
 * lifetime to open the reader. The folder picker's result goes to one remembered SettingsCallback,
 * which shares the adding flag that gates the Add folder button.
 */
package app.bookshelf

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.bookdetail.BookViewModel
import app.settings.SettingsViewModel
import app.shelf.DismissOnboarding
import app.shelf.ShelfViewModel
import app.ui.util.NavigationScreens
import org.soldenex.wsreader.R

/** The library tab: its onboarding card until dismissed, then the library folders that no listed book comes from and the saved books, newest first (LazyListContent), and Add folder, which picks a folder whose EPUBs join the library (SettingsCallback kind 0); a book's Read opens the reader (OpenBookCoroutine). */
@Composable
fun LibraryScreen(navController: NavController) {
    val shelfViewModel: ShelfViewModel = hiltViewModel()
    val bookViewModel: BookViewModel = hiltViewModel()
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    val hostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // remember keeps the same flow across recompositions, so collection is not restarted; the list
    // is empty until the first value arrives.
    val books = remember { shelfViewModel.books }.collectAsState(emptyList()).value
    // Keyed on bookViewModel, this loop runs while the screen is composed and is cancelled when it
    // leaves; events are handled one at a time, in order.
    LaunchedEffect(bookViewModel) {
        for (event in bookViewModel.events.channel) OpenBookCoroutine(context).run(event)
    }
    val adding = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Remembered once, so the picker's result always reaches the same instance, built with the
    // first context and scope.
    val onFolders = remember { SettingsCallback(adding, shelfViewModel, context, scope, hostState) }
    // Cancelling the picker yields a null Uri, which becomes an empty list.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { onFolders(listOfNotNull(it)) }
    Column {
        // Disabled while adding is true; adding is the same flag handed to SettingsCallback.
        TextButton(onClick = { picker.launch(null) }, enabled = !adding.value) { Text(stringResource(R.string.add_folder)) }
        if (shelfViewModel.showOnboarding.value) {
            val onboarding: @Composable () -> Unit = { LibraryOnboarding(shelfViewModel) }
            // The onboarding composable is passed to DelayedAppearance in its ComposableLambda
            // form, together with the current composer.
            NavigationScreens.DelayedAppearance(onboarding as ComposableLambda, currentComposer, 0)
        }
        // The list content is rebuilt on each recomposition from the latest collected books.
        LazyColumn(content = LazyListContent(bookViewModel, shelfViewModel, settingsViewModel, hostState, books, navController as NavHostController))
        SnackbarHost(hostState)
    }
}

/** The library's onboarding card: what the tab holds, and Got it, which dismisses it for good. */
@Composable
private fun LibraryOnboarding(shelfViewModel: ShelfViewModel) {
    // Keyed on the view model, so the dismiss action is rebuilt only when a different view model
    // is supplied.
    val dismiss = remember(shelfViewModel) { DismissOnboarding(shelfViewModel) }
    Card(Modifier.fillMaxWidth().padding(14.dp)) {
        Column(Modifier.padding(14.dp)) {
            Text(stringResource(R.string.library_onboarding))
            TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.got_it)) }
        }
    }
}
