package app.bookmarks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.book.Bookmark
import app.book.Highlight
import org.soldenex.wsreader.R

/**
 * A row menu's choice: delete asks the adapter to delete the row's item, a bookmark (kind 19) or a
 * highlight (kind 20).
 */
class BookmarkMenuItemListener(private val kind: Int, private val adapter: Any, private val item: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.delete) return false
        when (kind) {
            19 -> (adapter as BookmarkAdapter).onBookmarkDeleteRequested(item as Bookmark)
            else -> (adapter as HighlightAdapter).onDeleteHighlightRequested(item as Highlight)
        }
        return true
    }
}
