package app.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.book.Bookmark

class BookmarkObserver
constructor(private val context: Comparator<Bookmark>, private val fragment: BookmarksFragment) {

    suspend fun observe() {
        fragment.viewLifecycleOwner
            .repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                BookmarkLoader(context = context, fragment = fragment).load()
            }
    }
}
