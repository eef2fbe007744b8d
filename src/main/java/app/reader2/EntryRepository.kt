package app.reader2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.cache.dao.ReaderDao
import app.cache.dao.UpdateStringCallable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.soldenex.wsreader.WikisourceReader

/**
 * The reader's view model, shared by the reader activity's fragments: the book [bookId] as the
 * repository opened it (a placeholder when it did not), and where the reader is in it.
 */
class EntryRepository(private val application: WikisourceReader, @JvmField val bookId: Long) : ViewModel() {
    private val readerRepository = application.readerRepository
    val handle: OpenedBookHandle = readerRepository.sessions[bookId] ?: PlaceholderState()
    val publication: Publication get() = handle.openPublication()
    val dao: ReaderDao = readerRepository.dao

    fun saveProgression(locator: Locator) {
        viewModelScope.launch {
            CoroutinesRoom.execute(dao.database, true, UpdateStringCallable(dao, locator.toJSON().toString(), bookId, 1))
        }
    }

    /**
     * What reading the book aloud needs: its media session and the voice's settings.
     */
    val readingPosition: ReadingPosition get() = checkNotNull((handle as BookHandle).readingPosition)

    /**
     * The read-aloud session, while one is open.
     */
    val readAloud: StateFlow<ActiveSession?> get() = readingPosition.stateStore.flow

    /**
     * Reads the book aloud from [locator], with the voice's settings as they are and as they
     * change.
     */
    suspend fun readAloud(locator: Locator): ActiveSession {
        val store = readingPosition.stateStore
        val navigator = TtsNavigator(application, publication, locator)
        val session = store.queue.execute { store.openSession(application, bookId, navigator) }
        readingPosition.preferences.onEach(navigator::submitPreferences).launchIn(session.job)
        return session
    }

    override fun onCleared() {
        readerRepository.close(bookId)
    }
}
