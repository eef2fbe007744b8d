/*
 * Reacts to a book detail state. An open-reader event starts ReaderActivity for that book, an
 * error shows a short toast, and other states do nothing.
 */
package app.bookshelf

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import app.bookdetail.BookDetailState
import app.bookdetail.ErrorState
import app.bookdetail.OpenReaderEvent
import org.soldenex.wsreader.reader.ReaderActivity

class OpenBookCoroutine(private val context: Context) {

    suspend fun run(event: BookDetailState) {
        when (event) {
            is OpenReaderEvent -> {
                // The book id is passed to the reader under the "bookId" extra key.
                val bookReaderIntent = Intent(context, ReaderActivity::class.java)
                    .putExtras(bundleOf("bookId" to event.arguments.bookId))
                context.startActivity(bookReaderIntent)
            }
            is ErrorState -> {
                Toast.makeText(context, "Could not open publication", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
