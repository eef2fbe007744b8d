/*
 * Builds the shell's NavHost. It has one composable destination for each bottom-bar tab, a
 * category route, the typed BookDetail route, and the about and licence screens. The catalogue tab
 * navigates to "category/{label}". That route's argument is read back here and handed to
 * CategoryScreen. Each screen gets the same navController so it can navigate on its own.
 */
package app.navigation

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.hilt.navigation.compose.hiltViewModel
import app.bookdetail.BookViewModel
import app.bookshelf.LibraryScreen
import app.ui.home.BookDetailContent
import org.soldenex.wsreader.WikisourceReader
import app.availability.Availability
import app.bookui.CategoryScreen
import app.books.BooksViewModel
import app.books.ui.ContentType
import app.books.ui.PagedBooksVisibility
import app.books.ui.ToolbarLambdaHolder
import app.paged.PagedBooksState
import app.navigation.routes.BottomBarScreen
import app.ui.compose.ComposeHelpers
import app.ui.util.BundleUtils
import app.ui.util.NavigationScreens

/** The shell's navigation graph: each route shows its screen once that screen is built. */
@Composable
fun NavigationGraph(startDestination: String, navController: NavController, availability: Availability) {
    // The cast throws ClassCastException unless the caller passes a NavHostController.
    NavHost(navController as NavHostController, startDestination) {
        // The catalogue's books, every genre, under the Books top bar.
        composable(BottomBarScreen.FirstTab.route) {
            val viewModel: BooksViewModel = hiltViewModel()
            // The LaunchedEffect key true never changes, so the first load runs once when this
            // destination enters composition, not on every recomposition.
            LaunchedEffect(true) { viewModel.loadBooks("") }
            // Read on every recomposition, so the paged list below follows the view model's latest
            // items, loading flag, end flag and error.
            val books = viewModel.getBooksState()
            // The top bar's lambda is called directly with the current composer and 0 as its
            // changed flags.
            Scaffold(topBar = { ToolbarLambdaHolder.TOOLBAR_LAMBDA(currentComposer, 0) }) { padding ->
                Box(Modifier.padding(padding)) {
                    // The four state fields are copied into a PagedBooksState. The lambda asks the
                    // view model for the next page. The result is then invoked with this
                    // destination's content scope.
                    PagedBooksVisibility(
                        PagedBooksState(books.items, books.isLoading, books.endReached, books.error), availability, { viewModel.loadNextPage() }, navController,
                    )(this@composable)
                }
            }
        }
        // The catalogue: its genres, each opening its books.
        composable(BottomBarScreen.SecondTab.route) {
            LazyColumn {
                // One row for each ContentType entry, labelled from its string resource.
                items(ContentType.values()) { type ->
                    Text(
                        stringResource(type.resourceId),
                        Modifier.fillMaxWidth().clickable { navController.navigate("category/" + Uri.encode(type.label)) }.padding(16.dp),
                    )
                }
            }
        }
        // The category argument is encoded with Uri.encode by the catalogue tab, so labels with
        // spaces or slashes stay one path segment. The !! throws if the argument is missing.
        composable("category/{category}") { entry ->
            CategoryScreen.CategoryContent(entry.arguments?.getString("category")!!, availability, navController)
        }
        // A book's details, from the catalogue and Wikidata.
        composable<AppDestination.BookDetail> { entry ->
            val viewModel: BookViewModel = hiltViewModel()
            // The application context is cast to WikisourceReader to reach its readerRepository.
            // The cast throws if the application is another class. The SnackbarHostState is
            // remembered so it survives recomposition.
            val context = LocalContext.current
            BookDetailContent(
                viewModel.getUiState(), viewModel, entry.toRoute<AppDestination.BookDetail>().bookId, PaddingValues(), navController,
                context, (context.applicationContext as WikisourceReader).readerRepository, remember { SnackbarHostState() },
            )
        }
        // The library: the saved books.
        composable(BottomBarScreen.ThirdTab.route) { LibraryScreen(navController) }
        // Settings, about and licence screens each take navController so they can navigate onward.
        composable(BottomBarScreen.FourthTab.route) { BundleUtils.SettingsScreen(navController) }
        composable("about_screen") { ComposeHelpers.AboutSection(navController) }
        // NavigationHost is called directly with the current composer and 0 as its changed flags.
        composable("osl_screen") { NavigationScreens.NavigationHost(navController, currentComposer, 0) }
    }
}
