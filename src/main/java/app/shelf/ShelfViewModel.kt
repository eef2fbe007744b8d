package app.shelf

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.BookSource

/** The library shelf: the saved books (also called LibraryViewModel by the shelf's files). */
class ShelfViewModel(application: Application, val bookSource: BookSource) : AndroidViewModel(application) {
    /** The saved books, newest first. */
    val books = bookSource.getAllBooks()
}
