/*
 * Coroutine body launched by deleteHighlight that deletes one highlight row by its id inside a
 * Room write transaction.
 */
package app.reader2

import androidx.room.CoroutinesRoom
import app.cache.dao.DeleteByIdCallable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the highlight [id] (the popup's delete).
 */
class SaveBookmarkCoroutine(private val viewModel: EntryRepository, private val id: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutinesRoom.execute(viewModel.dao.database, true, DeleteByIdCallable(viewModel.dao, id, 2))
    }
}
