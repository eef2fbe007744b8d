/*
 * Runs the bookmark loader only while the fragment's view is at least STARTED, and starts it again
 * each time the view returns there.
 */
package app.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.book.Bookmark

class BookmarkObserver
constructor(private val comparator: Comparator<Bookmark>, private val fragment: BookmarksFragment) {

    // Suspends until the view lifecycle is destroyed, and cancels the loader whenever the view
    // drops below STARTED.
    suspend fun observe() {
        fragment.viewLifecycleOwner
            .repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                BookmarkLoader(comparator = comparator, fragment = fragment).load()
            }
    }
}
