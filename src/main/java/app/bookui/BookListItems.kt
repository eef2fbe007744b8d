/*
 * Draws one row of the library's folder list inside the list's item scope. The row shows the
 * display name of the folder URI string stored at the row's index.
 */
package app.bookui

import android.app.Application
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.documentfile.provider.DocumentFile
import app.shelf.ShelfViewModel

/** Kind 1: a folder row of the library list, the folder's name. */
class BookListItems(@Suppress("unused") private val kind: Int, private val folders: List<String>, private val viewModel: ShelfViewModel) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The composable lambda is called directly with the composer that was handed in, with no
     * change flags, so the row is built in the caller's composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val uri = Uri.parse(folders[index])
        val name = if (uri.scheme == "file") uri.lastPathSegment else DocumentFile.fromTreeUri(viewModel.getApplication<Application>(), uri)?.name
        val content: @Composable () -> Unit = { Text(name.orEmpty()) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
