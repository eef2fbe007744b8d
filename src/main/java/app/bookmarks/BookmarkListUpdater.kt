package app.bookmarks

import app.book.Bookmark

class BookmarkListUpdater constructor(private val context: Comparator<Bookmark>, private val fragment: BookmarksFragment) {

    fun update(items: List<Bookmark>) {
        // Sorts into a new list and leaves the input unchanged.
        val filteredList = items.sortedWith(context)
        fragment.bookmarkAdapter.submitList(filteredList)
    }
}
