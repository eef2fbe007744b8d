/*
 * Lays out the book detail screen: a top bar with back and share actions sits above a body that
 * crossfades between its loading and loaded forms. The book set is requested once, when the screen
 * enters composition.
 */
package app.ui.home

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.bookdetail.BookDetailScreenState
import app.bookdetail.BookViewModel
import app.reader2.BookRepository
import app.ui.components.BookDetailTopBar

@Composable
fun BookDetailContent(
    uiState: BookDetailScreenState,
    viewModel: BookViewModel,
    bookId: String,
    paddingValues: PaddingValues,
    navController: NavController,
    context: Context,
    bookRepository: BookRepository,
    snackBarHostState: SnackbarHostState
) {
    // The constant key starts this effect once each time the screen enters composition.
    // Recompositions caused by uiState changes do not reload; leaving and re-entering composition
    // does.
    LaunchedEffect(key1 = true) {
        viewModel.loadBookSet(bookId)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colorScheme.background)
    ) {
        BookDetailTopBar(
            { navController.navigateUp() },
            { shareBook(context, uiState, bookId) }
        )

        // The animation runs only when uiState.isLoading flips. During the fade, both the old and
        // the new body are composed, each with its own isLoading value.
        Crossfade(
            targetState = uiState.isLoading,
            label = "BookDetailLoadingCrossFade"
        ) { isLoading ->
            BookDetailBody(isLoading, uiState, viewModel, bookId, bookRepository, navController, snackBarHostState)
        }
    }
}
