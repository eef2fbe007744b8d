/*
 * Coroutine body that handles each picked folder in turn. It records the grant, adds the folder to
 * the shelf's list, copies each EPUB found directly inside it into app storage and inserts a book
 * row for it. Once all folders are done, onAdded gets the count of added books on the main thread.
 */
package app.shelf

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.book.Book
import app.callbacks.OpenGrant
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adds the library folders that the user picked (SettingsCallback kind 0) and the EPUBs they hold as books. */
class AddFoldersTask(
    private val uris: List<*>,
    private val viewModel: ShelfViewModel,
    private val onGranted: OpenGrant,
    private val onAdded: OpenGrant,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getApplication<Application>()
        var added = 0
        for (uri in uris.map { it as Uri }) {
            onGranted(uri)
            // A file URI is opened as a plain file, and any other scheme is read as a document
            // tree.
            val folder = if (uri.scheme == "file") DocumentFile.fromFile(File(uri.path!!)) else DocumentFile.fromTreeUri(context, uri)!!
            viewModel.addFolder(folder.uri.toString())
            // Only the folder's direct children are read, and subfolders are not walked.
            for (file in folder.listFiles()) {
                val name = file.name ?: continue
                if (!name.endsWith(".epub")) continue
                // The EPUB is copied beside the downloaded ones, where the reader opens a book's file.
                val href = "ebooks/$name"
                val input = context.contentResolver.openInputStream(file.uri)!!
                File(context.filesDir, href).apply { parentFile!!.mkdirs() }.outputStream().use { out -> input.use { it.copyTo(out) } }
                // The title is the file name without .epub, so "novel.epub" gives "novel".
                viewModel.bookSource.insertBook(Book(null, null, href, name.removeSuffix(".epub"), null, file.uri.toString(), null, "application/epub+zip", "", null))
                added++
            }
        }
        withContext(Dispatchers.Main) { onAdded(added) }
    }
}
