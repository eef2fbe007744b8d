package app.bookshelf

import androidx.compose.runtime.MutableState
import app.shelf.ShelfViewModel
import kotlinx.coroutines.delay

class PollStateCoroutine(private val progressState: MutableState<Boolean>, private val libraryViewModel:
ShelfViewModel)
{
    // Waits briefly, then copies the view model's download state into the progress state
    suspend fun run() {
        // This runs once: it waits 500 ms, copies isDownloading a single time, and does not
        // repeat.
        delay(500L)
        progressState.value = libraryViewModel.isDownloading.value
    }
}
