/*
 * Collects the book's bookmarks from the view model's DAO query and pushes each emission, sorted,
 * into the fragment's adapter.
 */
package app.bookmarks

import app.book.Bookmark
import kotlinx.coroutines.flow.collectLatest

class BookmarkLoader constructor(private val comparator: Comparator<Bookmark>, private val fragment: BookmarksFragment) {

    suspend fun load() {
        val query = fragment.viewModel.dao.bookmarksForBook(fragment.viewModel.bookId)
        // collectLatest cancels work on an older list once a newer one arrives.
        query.collectLatest { items ->
            BookmarkListUpdater(comparator = comparator, fragment = fragment).update(items)
        }
    }
}
