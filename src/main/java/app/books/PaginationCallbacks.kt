package app.books

import kotlin.coroutines.Continuation
import org.soldenex.wsreader.api.models.BookSet

/* The callbacks through which the books' Pagination fills a BooksViewModel's state. */

/** Fetches one page of the books of [query]. */
class LoadBooksCoroutine(private val viewModel: BooksViewModel, private val query: String, continuation: Continuation<*>?) :
    suspend (Long) -> Result<Any?> {
    override suspend fun invoke(page: Long): Result<Any?> = viewModel.loadBooks(query, page)
}

/** The key of the page after the one just loaded. */
class LoadLanguageCoroutine(private val viewModel: BooksViewModel, continuation: Continuation<*>?) : suspend (Any?) -> Long {
    override suspend fun invoke(items: Any?): Long = viewModel.getBooksState().page + 1
}

/** Keeps a failed load's message for the error view. */
class LoadSortCoroutine(private val viewModel: BooksViewModel, continuation: Continuation<*>?) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(error: Throwable?) {
        viewModel.setBooksState(viewModel.getBooksState().copy(error = error?.localizedMessage ?: "unknown-error"))
    }
}

/** Appends a loaded page's books; the last page is the one with no next page. */
class LoadPagingCoroutine(private val viewModel: BooksViewModel, continuation: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Long) -> Unit {
    override suspend fun invoke(items: Any?, newKey: Long) {
        val bookSet = items as BookSet
        val state = viewModel.getBooksState()
        viewModel.setBooksState(
            state.copy(items = state.items + bookSet.books, page = newKey, endReached = bookSet.next == null, error = null),
        )
    }
}
