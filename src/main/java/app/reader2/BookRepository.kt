/*
 * Keeps the reader's open books in sessions, keyed by book id. openBook reads the book row through
 * Room, opens its file with Readium's PublicationOpener and stores a BookSession at the saved
 * locator with the book's loaded preferences. close hands the closing to a CloseBookCoroutine
 * launched on queue.
 */
package app.reader2

import android.app.Application
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.book.Book
import app.cache.dao.BookQueryCallable
import app.cache.dao.ReaderDao
import app.feedback.MiscUtilsSource
import java.io.File
import org.json.JSONObject
import org.soldenex.wsreader.WikisourceReader
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Try
import org.readium.r2.streamer.PublicationOpener

/**
 * The books open in the reader, by book id; callers open and close them through [queue].
 */
class BookRepository(private val application: Application, val dao: ReaderDao) {
    val queue = MiscUtilsSource()
    @JvmField
    val sessions: MutableMap<Long, OpenedBookHandle> = mutableMapOf()
    @JvmField
    val stateStore = ReaderStateStore()

    /**
     * Opens the EPUB of the book row [bookId] (its href is under the app's files), at its saved
     * progression.
     */
    suspend fun openBook(bookId: Long): Try<Unit, PublicationException> {
        // An already-open book succeeds at once, without reopening or reloading preferences.
        if (bookId in sessions.keys) {
            return Try.success(Unit)
        }
        val book = book(bookId)
        // The href is resolved against filesDir. An open failure is returned wrapped in
        // PublicationOpenException and nothing is stored.
        val publication = when (val opened = PublicationOpener().open(File(application.filesDir, book.href))) {
            is Try.Success -> opened.value
            is Try.Failure -> return Try.failure(PublicationOpenException(opened.value))
        }
        // A null progression gives a null locator.
        val initialLocator = book.progression?.let { Locator.fromJSON(JSONObject(it)) }
        // Preferences are loaded before the session is visible to other callers, since apply runs
        // before the map assignment.
        sessions[bookId] = BookSession(bookId, publication, initialLocator, ReadingPosition(stateStore)).apply {
            preferences = (application as WikisourceReader).presetRepository.loadPreset(bookId)
        }
        return Try.success(Unit)
    }

    /**
     * Runs a one-argument query bound to bookId. A missing row makes checkNotNull throw
     * IllegalStateException with that message.
     */
    @Suppress("UNCHECKED_CAST")
    /** The book row [bookId]. */
    suspend fun book(bookId: Long): Book {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE id = ?", 1)
        query.bindLong(1, bookId)
        return checkNotNull(CoroutinesRoom.execute(dao.database, false, CancellationSignal(), BookQueryCallable(dao, query, 0)) as Book?) {
            "Cannot find book in database."
        }
    }

    fun close(bookId: Long) {
        // Returns at once; the close runs later as a coroutine on queue.
        queue.launch(CloseBookCoroutine(bookId, null, this) as suspend () -> Any?)
    }
}
