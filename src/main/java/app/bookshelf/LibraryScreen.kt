package app.bookshelf

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.bookdetail.BookViewModel
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel

/** The library tab: the saved books, newest first; a book's Read opens the reader (OpenBookCoroutine). */
@Composable
fun LibraryScreen(navController: NavController) {
    val shelfViewModel: ShelfViewModel = hiltViewModel()
    val bookViewModel: BookViewModel = hiltViewModel()
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    val hostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val books = remember { shelfViewModel.books }.collectAsState(emptyList()).value
    LaunchedEffect(bookViewModel) {
        for (event in bookViewModel.events.channel) OpenBookCoroutine(context).run(event)
    }
    LazyColumn {
        items(books.size, { books[it].id ?: it }) { index ->
            BookItemsContent(books, index, hostState, navController as NavHostController, shelfViewModel, bookViewModel, settingsViewModel)
        }
    }
}
