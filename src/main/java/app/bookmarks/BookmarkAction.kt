/*
 * Runs one of two actions on a bookmark, chosen by kind: kind 0 deletes it by id in the view
 * model's scope, and any other kind sends its locator to the editor as an outline result.
 */
package app.bookmarks

import android.os.Bundle
import app.book.Bookmark
import androidx.lifecycle.viewModelScope
import app.reader2.EditorFragment
import kotlinx.coroutines.launch

class BookmarkAction
constructor(private val fragment: BookmarksFragment, private val kind: Int)
    : (Bookmark) -> Unit {

    override fun invoke(bookmark: Bookmark) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // The !! throws for a bookmark without an id, so only stored bookmarks can be
                // removed.
                val id = bookmark.id!!
                viewModel.viewModelScope.launch { viewModel.removeBookmark(id) }
            }
            else -> {
                val locator = bookmark.toLocator()
                val bundle = Bundle()
                bundle.putParcelable("locator", locator)
                BookListComposables.navigate(bundle, fragment, EditorFragment.OUTLINE_RESULT_KEY)
            }
        }
    }
}
