/*
 * Shows an error message in a Snackbar on the activity's content view and writes the same text to
 * the Timber error log. The message is turned into text through DetailScreen.resolveText. When the
 * error cause can be described, a copy action is added that puts the message and the description
 * on the clipboard.
 */
package app.feedback

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.errors.describeError
import com.google.android.material.snackbar.Snackbar
import org.readium.r2.shared.util.Error
import org.soldenex.wsreader.R
import timber.log.Timber

/**
 * Mesajın gösterileceği Snackbar için gerekli ayarları yapar.
 */
class ErrorSnackbar(private val message: DetailScreen, private val cause: Error?) {

    /**
     * The format arguments are copied before being wrapped in a FormattedMessage, so later changes
     * to the caller's array do not alter the message.
     */
    constructor(resId: Int, formatArgs: Array<out Any?>, cause: Error?) :
        this(FormattedMessage(resId, formatArgs.copyOf()), cause)

    fun show(context: Activity) {
        val messageText = message.resolveText(context)
        // This text is built up step by step and serves both as the log line and as the clipboard
        // payload.
        var clipboardText = "UserError: $messageText"

        val view = context.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(view, messageText, Snackbar.LENGTH_LONG)

        if (cause != null) {
            val stacktrace = describeError(cause)
            // The copy action is added only when describeError returns a description, so a cause
            // it cannot describe gives a Snackbar with no action.
            if (stacktrace != null) {
                clipboardText += "\n" + stacktrace

                // The listener reads clipboardText when it is clicked, and by then the description
                // has already been appended.
                val copyListener = View.OnClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("UserError", clipboardText))
                }
                snackbar.setAction(R.string.snackbar_copy, copyListener)
            }
        }

        // The log entry is written whether or not a cause was given.
        Timber.e(clipboardText)

        snackbar.show()
    }
}
