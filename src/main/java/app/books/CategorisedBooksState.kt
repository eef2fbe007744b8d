package app.books

/**
 * Defaults give a fresh first-page state with nothing loaded and no error.
 */
data class CategorisedBooksState(
    val isLoading: Boolean = false,
    val items: List<Any> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Long = 1,
)
