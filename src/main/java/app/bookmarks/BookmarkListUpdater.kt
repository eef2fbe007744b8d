/*
 * Sorts each incoming bookmark list with the given comparator and submits the sorted copy to the
 * fragment's adapter.
 */
package app.bookmarks

import app.book.Bookmark

class BookmarkListUpdater constructor(private val comparator: Comparator<Bookmark>, private val fragment: BookmarksFragment) {

    fun update(items: List<Bookmark>) {
        val sortedList = items.sortedWith(comparator)
        fragment.bookmarkAdapter.submitList(sortedList)
    }
}
