package app.reader2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.cache.dao.ReaderDao
import app.cache.dao.UpdateStringCallable
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.soldenex.wsreader.WikisourceReader

/**
 * The reader's view model, shared by the reader activity's fragments: the book [bookId] as the
 * repository opened it (a placeholder when it did not), and where the reader is in it.
 */
class EntryRepository(application: WikisourceReader, @JvmField val bookId: Long) : ViewModel() {
    private val readerRepository = application.readerRepository
    val handle: OpenedBookHandle = readerRepository.sessions[bookId] ?: PlaceholderState()
    val publication: Publication get() = handle.openPublication()
    val dao: ReaderDao = readerRepository.dao

    fun saveProgression(locator: Locator) {
        viewModelScope.launch {
            CoroutinesRoom.execute(dao.database, true, UpdateStringCallable(dao, locator.toJSON().toString(), bookId, 1))
        }
    }

    override fun onCleared() {
        readerRepository.close(bookId)
    }
}
