package app.bookmarks

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.book.Bookmark
import app.book.EntryItem
import app.book.Highlight
import app.reader2.EditorFragment
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R

/**
 * The kind decides how the other arguments are cast: 0 is a bookmark row, 1 a highlight row,
 * anything else an editor entry action. Mismatched arguments throw ClassCastException.
 */
class BookmarkClickListener(private val owner: Any, private val adapter: Any?, private val bookmark: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val h = this.owner as BookmarkViewHolder
                val menu = PopupMenu(h.binding.menuButton.context, h.binding.menuButton)
                menu.menuInflater.inflate(R.menu.popup, menu.menu)
                menu.show()
                menu.setOnMenuItemClickListener(BookmarkMenuItemListener(19, this.adapter as BookmarkAdapter, this.bookmark as Bookmark))
            }
            1 -> {
                val h = this.owner as HighlightViewHolder
                val menu = PopupMenu(h.binding.menuButton.context, h.binding.menuButton)
                menu.menuInflater.inflate(R.menu.popup, menu.menu)
                menu.show()
                menu.setOnMenuItemClickListener(BookmarkMenuItemListener(20, this.adapter as HighlightAdapter, this.bookmark as Highlight))
            }
            else -> {
                val id = this.adapter as Long?
                val entryItem = this.bookmark as EntryItem
                val f = this.owner as EditorFragment
                // Views without a mapped action do nothing.
                val action: Int = f.tints.get(view.id) ?: return
                // Launched in the view lifecycle scope, so the action is cancelled when the view
                // is destroyed.
                f.viewLifecycleOwner.lifecycleScope.launch {
                    f.handleEntryAction(id, entryItem, action)
                }
            }
        }
    }
}
