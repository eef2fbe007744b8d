package app.ui.home

import android.content.Context
import android.content.Intent
import app.bookdetail.BookDetailScreenState
import org.soldenex.wsreader.R
import org.soldenex.wsreader.api.models.Book

/** Shares the book of the set whose id is [bookId]: its title and Wikisource link, through a chooser. */
fun shareBook(context: Context, uiState: BookDetailScreenState, bookId: String) {
    val iterator = uiState.bookSet.books.iterator()
    var found: Book? = null
    while (iterator.hasNext()) {
        val next = iterator.next()
        // A book matches when the string form of its id equals bookId. If no book
        // matches, found!! throws NullPointerException.
        if (next.id.toString() == bookId) {
            found = next
            break
        }
    }
    val book = found!!
    val shareMessage = "Check out \"" + book.titleNativeLanguage + "\" on Wikisource at " + book.wsUrl
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.setType("text/plain")
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_book_via)))
}
