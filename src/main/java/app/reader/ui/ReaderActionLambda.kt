/*
 * Packs a reader action into one zero-argument function object whose integer tag picks, at invoke
 * time, which branch runs and how the three untyped fields are cast. Three constructors fix the
 * tag (2, 5 and 4), and the fourth takes it from the caller, so that caller must pair each tag
 * with fields of the types its branch casts to. A mismatch fails with ClassCastException only when
 * the object is invoked, not when it is built. The branches range from running two callbacks in
 * order to sharing a local file through a chooser and launching a library task on a view model's
 * coroutine scope.
 */
package app.reader.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.launch
import library.LibraryBookTask
import library.LibraryViewModel
import org.soldenex.wsreader.api.models.Book
import org.readium.r2.shared.publication.Publication
import app.reader2.EntryRepository

class ReaderActionLambda : () -> Any? {
    /**
     * Chooses the branch in invoke. Tags 0, 1, 6 and 7, and any value outside the handled ones,
     * reach this class only through the four-argument constructor. Tag 3 falls to the else branch.
     */
    @JvmField val tag: Int
    @JvmField val callback: Any?
    @JvmField val text: Any?
    @JvmField val action: Any?

    constructor(callback: D9.y_2, text: String, action: Function1<*, *>) {
        this.tag = 2
        this.callback = callback
        this.text = text
        this.action = action
    }

    /**
     * This is the general form: the caller must pass field values whose types match the casts made
     * by the branch for that tag.
     */
    constructor(callback: Any?, action: Any?, text: Any?, tag: Int) {
        this.tag = tag
        this.callback = callback
        this.action = action
        this.text = text
    }

    /**
     * For tag 5, the second value must be the String that is quoted next to text in the conflict
     * message.
     */
    constructor(text: Any?, callback: String, action: A0.D) {
        this.tag = 5
        this.text = text
        this.callback = callback
        this.action = action
    }

    /**
     * For tag 4, text decides whether action is called with an empty string or callback runs.
     */
    constructor(text: String, action: Function1<*, *>, callback: Function0<*>) {
        this.tag = 4
        this.text = text
        this.action = action
        this.callback = callback
    }

    override fun invoke(): Any? {
        when (tag) {
            // Callback runs first and only then is text passed to action, so action runs after
            // whatever callback changed.
            0 -> {
                (callback as () -> Any?).invoke()
                (action as (Any?) -> Any?).invoke(text)
                return Unit
            }
            1 -> {
                val locator = action as org.readium.r2.shared.publication.Locator
                val listener = text as EntryRepository
                val publication = callback as Publication
                return B9.e_2(publication, locator, listener)
            }
            // A null q on callback throws IllegalArgumentException instead of silently skipping
            // the call.
            2 -> {
                val webView = (callback as D9.y_2).q
                    ?: throw IllegalArgumentException("Required value was null.")
                webView.b(text as String, action as Function1<*, *>)
                return Unit
            }
            4 -> {
                // Non-empty text such as "abc" makes action receive "", and callback is not run.
                // Empty text runs callback and leaves action uncalled.
                if ((text as String).length > 0) {
                    (action as (Any?) -> Any?).invoke("")
                } else {
                    (callback as () -> Any?).invoke()
                }
                return Unit
            }
            // Quotes both conflicting values in the message, so text "a" and callback "b" give
            // "...values 'a' and 'b' to field '". That prefix is passed on together with a value
            // read from action and a closing quote character.
            5 -> return a0.r_2.k(
                StringBuilder("Attempting to assign conflicting values '").append(text).append("' and '").append(callback as String).append("' to field '"),
                ((action as A0.D).q as J7.m).c,
                '\''
            )
            6 -> {
                val context = callback as Context
                val uriString = action as String
                val mediaType = text as String
                try {
                    val decodedUri = URLDecoder.decode(uriString.removePrefix("file://"), "UTF-8")
                    val file = File(decodedUri)
                    if (file.exists()) {
                        // Turns the file into a content URI under the authority packageName +
                        // ".provider". Flag 1 (FLAG_GRANT_READ_URI_PERMISSION) lets the receiving
                        // app read it.
                        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                        val shareIntent = Intent("android.intent.action.SEND")
                        shareIntent.setType(mediaType)
                        shareIntent.putExtra("android.intent.extra.STREAM", uri)
                        shareIntent.addFlags(1)
                        context.startActivity(Intent.createChooser(shareIntent, "Share book via"))
                    } else {
                        Toast.makeText(context, "File not found", 0).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "Unable to share this file", 0).show()
                }
                return Unit
            }
            7 -> {
                (callback as MutableState<Boolean>).value = false
                val viewModel = action as LibraryViewModel
                val book = text as app.book.Book
                viewModel.viewModelScope.launch(block = LibraryBookTask(viewModel, book, null))
                return Unit
            }
            else -> {
                // The application and the fragment's t, u, r and s values are read when invoke
                // runs, not when the object is built.
                val fragment = callback as v9.v_2
                val application = fragment.requireActivity().application
                val publication = action as Publication
                val layout = text as L9.c_2
                val defaults = fragment.t
                val config = fragment.u
                val initialPreferences = fragment.r
                val listener = fragment.s
                return v9.x_2(application, publication, config, initialPreferences, layout, listener, defaults)
            }
        }
    }
}
