/*
 * Renders book states as adaptive grids: one class for the category state backed by
 * BooksViewModel, and one for the paged state backed by a plain next-page callback. Each class
 * holds its inputs as constructor fields. When invoked from an AnimatedVisibility block, it emits
 * one list-item object per loaded book and passes the cell index on, so the item can find its book
 * and decide whether to request more.
 */
package app.books.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.availability.Availability
import app.books.BooksViewModel
import app.books.CategorisedBooksState
import app.paged.PagedBooksState

class BookDetailsVisibility(
    private val bookState: CategorisedBooksState,
    private val availability: Availability,
    private val viewModel: BooksViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(295.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 8.dp, end = 8.dp),
        ) {
            items(bookState.items.size) { index ->
                BookListItem(bookState, availability, viewModel, navController)(index)
            }
        }
    }
}

class PagedBooksVisibility(
    private val bookState: PagedBooksState,
    private val availability: Availability,
    private val onLoadNextPage: () -> Unit,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(295.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 8.dp, end = 8.dp),
        ) {
            // Same cell pattern as the category grid, with paging sent through onLoadNextPage.
            items(bookState.items.size) { index ->
                PagedBookListItem(bookState, availability, onLoadNextPage, navController)(index)
            }
        }
    }
}
