/*
 * Checks the reader DAO against the application's own database under Robolectric. Each test
 * inserts a book, then writes, reads and deletes rows through the DAO's callables, all run by run.
 * The results are compared with what was inserted. The second test checks that deleting a book
 * leaves none of its highlights.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.book.Book
import app.book.Bookmark
import app.book.EntryItem
import app.book.Highlight
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Locator
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.soldenex.wsreader.WikisourceReader

@RunWith(RobolectricTestRunner::class)
class ReaderDaoTest {
    private val dao = (RuntimeEnvironment.getApplication() as WikisourceReader).database.bookSource() as ReaderDao

    // Runs a callable off the main thread, in a transaction, as Room runs a DAO's suspend methods.
    @Suppress("UNCHECKED_CAST")
    private fun run(callable: Callable<*>): Any? =
        runBlocking { CoroutinesRoom.execute(dao.database, true, callable as Callable<Any?>) }

    /**
     * Returns the id of the inserted book, which each test uses as the book id of its rows.
     */
    private fun insertBook(): Long =
        run(InsertRowCallable(dao, Book(null, null, "ebooks/Title.epub", "Title", "Author", "42", null, "application/epub+zip", "", null), 0)) as Long

    @Test
    fun insertsQueriesAndDeletesBooksAndBookmarks() {
        val bookId = insertBook()
        val bookmark = Bookmark(null, null, bookId, 3, "chapter3.xhtml", "application/xhtml+xml", "Chapter 3", "{\"progression\":0.5}", "{\"highlight\":\"text\"}")
        val bookmarkId = run(InsertRowCallable(dao, bookmark, 1)) as Long
        // The stored bookmark equals the inserted one except for the id that the insert returned,
        // hence copy(id = bookmarkId).
        assertEquals(listOf(bookmark.copy(id = bookmarkId)), runBlocking { dao.bookmarksForBook(bookId).first() })
        val books = run(BookQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM books", 0), 1)) as List<*>
        // Only one book was inserted, so the full books query must return just that book.
        assertEquals(listOf(bookId to "Title"), books.map { (it as Book).id to it.title })

        run(DeleteByIdCallable(dao, bookmarkId, 1))
        run(DeleteByIdCallable(dao, bookId, 0))
        assertEquals(emptyList<Bookmark>(), runBlocking { dao.bookmarksForBook(bookId).first() })
        assertEquals(emptyList<Book>(), run(BookQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM books", 0), 1)))
    }

    @Test
    fun deletingABookDeletesItsHighlights() {
        val bookId = insertBook()
        val highlight = Highlight(0, null, bookId, EntryItem.HIGHLIGHT, 1, "chapter1.xhtml", "application/xhtml+xml", null, 0.25,
            Locator.Locations.fromJSON(JSONObject("{\"progression\":0.5}")), Locator.Text(null, "text", null), "")
        val highlightId = run(InsertRowCallable(dao, highlight, 2)) as Long
        // Builds a fresh query with the book id bound on every call, so the same check can run
        // both before and after the delete.
        val highlights = {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM HIGHLIGHTS WHERE BOOK_ID = ? ORDER BY TOTAL_PROGRESSION ASC", 1)
            query.bindLong(1, bookId)
            run(BookQueryCallable(dao, query, 3))
        }
        assertEquals(listOf(highlight.copy(id = highlightId)), highlights())

        // Only the book is deleted here, so the empty list below shows that its highlight went
        // with it.
        run(DeleteByIdCallable(dao, bookId, 0))
        assertEquals(emptyList<Highlight>(), highlights())
    }
}
