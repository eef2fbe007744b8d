package app.shelf

import androidx.lifecycle.ViewModel
import app.data.BookSource

/** The library shelf: the saved books (also called LibraryViewModel by the shelf's files). */
class ShelfViewModel(val bookSource: BookSource) : ViewModel() {
    /** The saved books, newest first. */
    val books = bookSource.getAllBooks()
}
