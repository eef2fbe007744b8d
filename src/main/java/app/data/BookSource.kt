package app.data

import app.book.Book
import app.book.Bookmark
import kotlinx.coroutines.flow.Flow

/**
 * The library's DAO as the view models see it, from AppDatabase.bookSource(); ReaderDao implements
 * it.
 */
interface BookSource {
    fun bookmarksForBook(bookId: Long): Flow<List<Bookmark>>

    /** The saved books, newest first. */
    fun getAllBooks(): Flow<List<Book>>

    /** Saves a downloaded book's row (a row with the same id is replaced); gives its id. */
    suspend fun insertBook(book: Book): Long

    suspend fun deleteBook(id: Long)
}
