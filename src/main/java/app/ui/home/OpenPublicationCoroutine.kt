/*
 * Reacts to a book detail event. An OpenReaderEvent starts the reader activity with the book id
 * under the extra "bookId", an ErrorState shows a short toast, and any other state does nothing.
 */
package app.ui.home

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import app.bookdetail.BookDetailState
import app.bookdetail.ErrorState
import app.bookdetail.OpenReaderEvent
import org.soldenex.wsreader.reader.ReaderActivity

fun openPublication(event: BookDetailState, context: Context) {
    if (event is OpenReaderEvent) {
        val activityIntent = Intent(context, ReaderActivity::class.java)
        activityIntent.putExtras(bundleOf("bookId" to event.arguments.bookId))
        context.startActivity(activityIntent)
    } else if (event is ErrorState) {
        Toast.makeText(context, "Could not open publication", Toast.LENGTH_SHORT).show()
    }
}
