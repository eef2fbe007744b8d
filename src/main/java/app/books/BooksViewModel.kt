/*
 * Keeps the books shown for a query in Compose state and loads them page by page through a
 * Pagination keyed by Long page numbers. Language and sort are read once from saved preferences at
 * construction. loadNextPage and refresh both use the lateinit pagination, so they throw until
 * something has assigned it.
 */
package app.books

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BooksApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.wsreader.helpers.book.BookLanguage
import org.soldenex.wsreader.helpers.book.BookSortOption
import app.paging.Pagination
import app.availability.PreferenceUtil
import app.books.ui.LoadBookCoroutine

class BooksViewModel(val booksApi: BooksApi, val preferenceUtil: PreferenceUtil) : ViewModel() {
    lateinit var pagination: Pagination<Long>
    private val booksState = mutableStateOf(CategorisedBooksState())
    /**
     * A stored code that matches no known language makes find return null, so AllBooks is used
     * instead.
     */
    val selectedLanguage = mutableStateOf(
        preferenceUtil
            .getString("preferred_book_language", BookLanguage.AllBooks.isoCode)
            .let { isoCode ->
                BookLanguage.getAllLanguages().find { it.isoCode == isoCode }
            } ?: BookLanguage.AllBooks
    )

    val selectedSort = mutableStateOf(
        preferenceUtil
            .getString("preferred_book_sort", BookSortOption.PopularityHighToLow.apiValue)
            .let { sortOption ->
                BookSortOption.getAllSortOptions().find { it.apiValue == sortOption }
            } ?: BookSortOption.PopularityHighToLow,
    )

    fun getBooksState(): CategorisedBooksState {
        return booksState.value
    }

    fun setBooksState(state: CategorisedBooksState) {
        booksState.value = state
    }

    /** Sets up the paging of [query]'s books on the first call, then loads the next page. */
    fun loadBooks(query: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = LoadBookCoroutine(this, query, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadNextPage() {
        viewModelScope.launch {
            pagination.loadPage()
        }
    }

    fun refresh() {
        // Rewinding to startPage and clearing the state before loading makes the next request
        // fetch the first page into an empty list.
        pagination.nextPage = pagination.startPage
        booksState.value = CategorisedBooksState()
        loadNextPage()
    }
}
