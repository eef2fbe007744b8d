package app.bookdetail

import org.soldenex.wsreader.api.models.BookSet
import org.soldenex.wsreader.api.models.ExtraInfo

/**
 * Replaced through copy(); a successful load sets error to null.
 */
data class BookDetailScreenState(
    val isLoading: Boolean,
    val bookSet: BookSet,
    val extraInfo: ExtraInfo,
    val bookLibraryItem: app.book.Book?,
    val error: String?,
)
