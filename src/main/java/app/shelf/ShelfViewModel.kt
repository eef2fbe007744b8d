package app.shelf

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.book.Book
import app.availability.PreferenceUtil
import app.data.BookSource
import app.libraries.BookStateEnum
import kotlinx.coroutines.launch
import library.LibraryBookTask

/** The library shelf: the saved books. */
class ShelfViewModel(application: Application, val bookSource: BookSource, val preferences: PreferenceUtil) : AndroidViewModel(application) {
    /** The saved books, newest first. */
    val books = bookSource.getAllBooks()

    /** The library's onboarding card shows until it is dismissed (DismissOnboarding). */
    val showOnboarding = mutableStateOf(preferences.getBoolean("show_library_onboarding", true))

    /** The library's books downloading again (their refresh), by the book's identifier in the catalogue. */
    val downloadStates = mutableStateMapOf<String, BookStateEnum>()

    /** The library folders that the user added (AddFoldersTask), kept in the preferences one a line. */
    var state by mutableStateOf(ShelfState(preferences.getString("library_folders", "").lines().filter { it.isNotEmpty() }))

    fun addFolder(folder: String) {
        state = ShelfState((state.folders + folder).distinct())
        preferences.putString("library_folders", state.folders.joinToString("\n"))
    }

    val isDownloading: State<Boolean> = derivedStateOf { downloadStates.isNotEmpty() }

    /** A refreshed book's download starts: its old row and file go, and the download saves it anew. */
    fun launchDownload(book: Book) {
        viewModelScope.launch(block = LibraryBookTask(this, book, null))
    }
}

data class ShelfState(val folders: List<String>)
