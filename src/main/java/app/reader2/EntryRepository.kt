package app.reader2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.PagingData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.book.Bookmark
import app.book.EntryItem
import app.book.Highlight
import app.cache.dao.BookQueryCallable
import app.cache.dao.DeleteByIdCallable
import app.cache.dao.InsertRowCallable
import app.cache.dao.ReaderDao
import app.cache.dao.UpdateStringCallable
import app.cache.dao.UpdateTintStyleCallable
import app.drag.ReaderHelper
import app.events.EventChannel
import app.feed.PagingSourceWrapper
import app.reader.settings2.PreferencesEditor
import app.reader.settings2.ReaderPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.Decoration
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.search.SearchIterator
import org.readium.r2.shared.publication.services.search.search
import org.soldenex.wsreader.WikisourceReader
import settings.PreferencesModel

/**
 * The reader's view model, shared by the reader activity's fragments: the book [bookId] as the
 * repository opened it (a placeholder when it did not), where the reader is in it, its bookmarks,
 * highlights and search; the listener of its navigator.
 */
@Suppress("UNCHECKED_CAST")
class EntryRepository(private val application: WikisourceReader, @JvmField val bookId: Long) : ViewModel(), EpubNavigatorFragment.Listener {
    private val readerRepository = application.readerRepository
    val handle: OpenedBookHandle = readerRepository.sessions[bookId] ?: PlaceholderState()
    val publication: Publication get() = handle.openPublication()
    val dao: ReaderDao = readerRepository.dao

    /**
     * What became of the last bookmark added, for the reader to tell.
     */
    val feedback = Channel<ResultEvent>(Channel.BUFFERED)

    /**
     * The highlight whose popup is open.
     */
    @JvmField
    val selectedHighlight = MutableStateFlow<Long?>(null)

    @JvmField
    val highlights: Lazy<Flow<List<Highlight>>> = lazy(HighlightsSourceLambda(this, 0) as () -> Flow<List<Highlight>>)

    /**
     * The highlights as the navigator shows them, the selected one active.
     */
    val highlightDecorations: Flow<List<Decoration>> by lazy(HighlightsSourceLambda(this, 1) as () -> Flow<List<Decoration>>)

    /**
     * The search's hits as the navigator shows them.
     */
    val searchDecorations: Flow<List<Decoration>> by lazy(HighlightsSourceLambda(this, 2) as () -> Flow<List<Decoration>>)

    /**
     * The search's hits so far, in the book's order.
     */
    @JvmField
    val items = MutableStateFlow<List<Locator>>(emptyList())

    /**
     * The search running, which gives its hits a page at a time.
     */
    @JvmField
    var searchIterator: SearchIterator? = null

    /**
     * Makes the paging sources of the search's results; invalidated when the search changes.
     */
    @JvmField
    val pagingSourceFactory = InvalidatingPagingSourceFactory { PagingSourceWrapper(ReaderHelper(this)) }

    val pagingData: Flow<PagingData<Locator>> by lazy(HighlightsSourceLambda(this, 3) as () -> Flow<PagingData<Locator>>)

    /**
     * The reader's settings of this book, edited and stored.
     */
    val settings: PreferencesModel by lazy { PreferencesModel(viewModelScope, (handle as BookHandle).preferences) { PreferencesEditor(it as ReaderPreferences) } }

    /**
     * Events for the search results screen.
     */
    val searchEvents = MutableLiveData<FeedEvent>()

    /**
     * Commands to the reader's activity.
     */
    val events = EventChannel<UiEvent>(Channel(Channel.BUFFERED), viewModelScope)

    fun saveProgression(locator: Locator) {
        viewModelScope.launch {
            CoroutinesRoom.execute(dao.database, true, UpdateStringCallable(dao, locator.toJSON().toString(), bookId, 1))
        }
    }

    /**
     * Bookmarks [locator]; a bookmark already at that place is not added again.
     */
    fun insertBookmark(locator: Locator) {
        viewModelScope.launch {
            val resourceIndex = publication.readingOrder.indexOfFirst { it.href == locator.href.toString() }
            val bookmark = Bookmark(
                null, null, bookId, resourceIndex.toLong(), locator.href.toString(), locator.mediaType.toString(),
                locator.title.orEmpty(), locator.locations.toJSON().toString(), locator.text.toJSON().toString(),
            )
            val id = CoroutinesRoom.execute(dao.database, true, InsertRowCallable(dao, bookmark, 1)) as Long
            feedback.send(if (id != -1L) SuccessEvent.INSTANCE else FailureEvent.INSTANCE)
        }
    }

    suspend fun removeBookmark(id: Long) {
        CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable(dao, id, 1))
    }

    suspend fun findById(id: Long): Highlight? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM HIGHLIGHTS WHERE ID = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(dao.database, false, null, BookQueryCallable(dao, query, 4)) as Highlight?
    }

    /**
     * Highlights [locator] in [style] and [tint], with [annotation].
     */
    fun addAnnotation(locator: Locator, style: EntryItem, tint: Int, annotation: String) {
        viewModelScope.launch {
            val highlight = Highlight(
                0, null, bookId, style, tint, locator.href.toString(), locator.mediaType.toString(), locator.title,
                locator.locations.totalProgression ?: 0.0, locator.locations, locator.text, annotation,
            )
            CoroutinesRoom.execute(dao.database, true, InsertRowCallable(dao, highlight, 2))
        }
    }

    fun updateHighlightAnnotation(id: Long, annotation: String) {
        viewModelScope.launch {
            CoroutinesRoom.execute(dao.database, true, UpdateStringCallable(dao, annotation, id, 0))
        }
    }

    suspend fun updateHighlightStyle(id: Long, style: EntryItem, tint: Int) {
        CoroutinesRoom.execute(dao.database, true, UpdateTintStyleCallable(dao, tint, style, id))
    }

    fun deleteHighlight(id: Long) {
        viewModelScope.launch(block = SaveBookmarkCoroutine(this, id, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Searches the book for [query], from its start.
     */
    fun search(query: String) {
        viewModelScope.launch {
            items.value = emptyList()
            searchIterator = publication.search(query)
            pagingSourceFactory.invalidate()
            searchEvents.value = FeedEvent.ScrollToTop
        }
    }

    fun cancelSearch() {
        viewModelScope.launch(block = ClearStateContinuation(this, null) as suspend CoroutineScope.() -> Unit)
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
        readingPosition.preferences.onEach(navigator::submitPreferences).launchIn(session.scope)
        return session
    }

    override fun onCleared() {
        readerRepository.close(bookId)
    }
}
