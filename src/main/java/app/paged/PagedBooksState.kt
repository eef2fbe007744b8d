package app.paged

import org.soldenex.wsreader.api.models.Book

/** A paged list of books that another owner loads. */
data class PagedBooksState(
    val items: List<Book> = emptyList(),
    val isLoading: Boolean = false,
    val endReached: Boolean = false,
    val error: String? = null,
)
