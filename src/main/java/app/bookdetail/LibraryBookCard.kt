/*
 * Holds the card's two pieces of local state, the delete confirmation and the refresh flag, and
 * wires BookCardContent's callbacks. Reading goes through bookViewModel, whose result arrives on
 * its events. Delete and refresh go through coroutines working on the shelf view model.
 */
package app.bookdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.book.Book
import app.bookshelf.BookCardContent
import app.bookshelf.DownloadBookCoroutine
import app.bookshelf.PollStateCoroutine
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel
import kotlinx.coroutines.launch
import library.LibraryBookTask
import org.soldenex.wsreader.R

/**
 * A saved book on the library shelf: its card (cover, title, author, Read, delete, share, status, refresh);
 * Read opens it in the reader, delete asks first, then removes its row and its file; refresh downloads it again.
 */
@Composable
fun LibraryBookCard(
    modifier: Modifier, book: Book, hostState: SnackbarHostState, navController: NavController,
    libraryViewModel: ShelfViewModel, bookViewModel: BookViewModel, settingsViewModel: SettingsViewModel,
) {
    // The AlertDialog below shows while this is true; every button and a dismissal set it back to
    // false.
    val confirmDelete = remember { mutableStateOf(false) }
    // On while the refreshed book downloads again: its status shows the download's progress.
    val progressState = remember { mutableStateOf(false) }
    // Tied to the card, so the refresh coroutines are cancelled if the card leaves composition.
    val scope = rememberCoroutineScope()
    // The shelf's download state for this book, looked up by identifier; it is null when none
    // exists.
    val download = libraryViewModel.downloadStates[book.identifier]
    Column(modifier) {
        // The status shows the download's fraction as a percentage only while refreshing and a
        // download state exists, so 0.42 gives 42; otherwise it shows 100.
        BookCardContent(
            book.cover, book.title, book.author.orEmpty(),
            { bookViewModel.viewModelScope.launch { bookViewModel.openBook(book.id!!) } }, { confirmDelete.value = true },
            book.title, book.href, if (progressState.value && download != null) (download.progress * 100).toInt() else 100,
            {
                // The download and the poll of its state run side by side as two coroutines, both
                // given progressState.
                scope.launch { DownloadBookCoroutine(libraryViewModel, book, progressState, bookViewModel).run() }
                scope.launch { PollStateCoroutine(progressState, libraryViewModel).run() }
            },
        )
    }
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            text = { Text(stringResource(R.string.delete_book)) },
            confirmButton = {
                TextButton({
                    confirmDelete.value = false
                    // Launched in the view model's scope rather than the card's, so the removal
                    // keeps running after the card leaves the list.
                    libraryViewModel.viewModelScope.launch(block = LibraryBookTask(libraryViewModel, book, null))
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton({ confirmDelete.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
