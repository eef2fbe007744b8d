/*
 * Shows the book list for one category, choosing among four animated views from the fields of the
 * category's book state. Loading starts once through the view model when the content enters
 * composition. After that, the paging calls made by the retry and refresh buttons and by the list
 * cells drive the state that this content reads on each recomposition.
 */
package app.books.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.availability.Availability
import app.books.BooksViewModel
import app.books.CategorisedBooksState
import app.ui.compose.BooksErrorView
import app.ui.compose.NoBooksView

@Composable
fun BookDetailsContent(
    paddingValues: PaddingValues,
    availability: Availability,
    viewModel: BooksViewModel,
    category: String,
    bookState: CategorisedBooksState,
    navController: NavController
) {
        // The key is a constant, so books load once on entering composition; recomposition or a
        // later category change does not reload.
        LaunchedEffect(true) {
            viewModel.loadBooks(category)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(paddingValues)
        ) {
            // The placeholder covers only the first page's load; later page loads keep the
            // existing list on screen.
            androidx.compose.animation.AnimatedVisibility(
                visible = bookState.page == 1L && bookState.isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                EmptyPlaceholder(this)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !bookState.isLoading && bookState.error != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Retrying asks the view model for the next page rather than calling loadBooks
                // again.
                BooksErrorView(onRetry = { viewModel.loadNextPage() })
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !bookState.isLoading && bookState.items.isEmpty() && bookState.error == null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                NoBooksView(onRefresh = { viewModel.loadNextPage() })
            }
            // && binds before ||, so the grid shows whenever loading has stopped, and while
            // loading only if items exist and there is no error; e.g. loading page 2 with 20 items
            // keeps it visible.
            androidx.compose.animation.AnimatedVisibility(
                visible = !bookState.isLoading || bookState.items.isNotEmpty() && bookState.error == null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Builds a fresh BookDetailsVisibility on each composition and calls it with this
                // animation scope.
                BookDetailsVisibility(bookState, availability, viewModel, navController)(this)
            }
        }
}
