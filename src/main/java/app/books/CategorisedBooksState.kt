/*
 * Immutable snapshot of a paged book list; the default is empty, idle and at page one.
 */
package app.books

import org.soldenex.wsreader.api.models.Book

data class CategorisedBooksState(
    val isLoading: Boolean = false,
    val items: List<Book> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Long = 1,
)
