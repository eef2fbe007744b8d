package app.shelf

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import app.availability.PreferenceUtil
import app.data.BookSource

/** The library shelf: the saved books (also called LibraryViewModel by the shelf's files). */
class ShelfViewModel(application: Application, val bookSource: BookSource, val preferences: PreferenceUtil) : AndroidViewModel(application) {
    /** The saved books, newest first. */
    val books = bookSource.getAllBooks()

    /** The library's onboarding card shows until it is dismissed (DismissOnboarding). */
    val showOnboarding = mutableStateOf(preferences.getBoolean("show_library_onboarding", true))
}
