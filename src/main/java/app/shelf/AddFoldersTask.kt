package app.shelf

import app.callbacks.OpenGrant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Adds the library folders that the user picked (SettingsCallback kind 0). */
class AddFoldersTask(
    private val uris: List<*>,
    private val viewModel: ShelfViewModel,
    private val onGranted: OpenGrant,
    private val onAdded: OpenGrant,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TODO("The library's folders are not built yet")
    }
}
