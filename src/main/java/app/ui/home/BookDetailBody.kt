package app.ui.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.bookdetail.BookDetailScreenState
import app.bookdetail.BookViewModel
import app.compose.SheetLambda
import app.reader2.BookRepository
import app.settings.SettingsViewModel

/** The book screen under its top bar: the spinner, the error with its retry, or the detail (SheetLambda kind 2). */
@Composable
fun BookDetailBody(
    isLoading: Boolean,
    uiState: BookDetailScreenState,
    viewModel: BookViewModel,
    bookId: String,
    bookRepository: BookRepository,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
) {
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    SheetLambda(uiState, viewModel, bookId, settingsViewModel, navController, snackbarHostState, 2)(isLoading)
}
