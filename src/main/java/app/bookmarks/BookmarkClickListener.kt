/*
 * Handles clicks on list rows and editor views, with the kind number deciding how the untyped
 * owner, adapter and item are cast. Kinds 0 and 1 open the shared popup menu on a bookmark or
 * highlight row and pass the chosen item to a menu listener. Any other kind looks up a tint for
 * the clicked view and runs the editor's entry action in the view lifecycle scope.
 */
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

class BookmarkClickListener(private val owner: Any, private val adapter: Any?, private val bookmark: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch casts the three constructor values to fixed types, so a kind paired with the
        // wrong owner or item throws ClassCastException.
        when (kind) {
            0 -> {
                val holder = this.owner as BookmarkViewHolder
                val menu = PopupMenu(holder.binding.menuButton.context, holder.binding.menuButton)
                menu.menuInflater.inflate(R.menu.popup, menu.menu)
                menu.show()
                menu.setOnMenuItemClickListener(BookmarkMenuItemListener(19, this.adapter as BookmarkAdapter, this.bookmark as Bookmark))
            }
            1 -> {
                val holder = this.owner as HighlightViewHolder
                val menu = PopupMenu(holder.binding.menuButton.context, holder.binding.menuButton)
                menu.menuInflater.inflate(R.menu.popup, menu.menu)
                menu.show()
                menu.setOnMenuItemClickListener(BookmarkMenuItemListener(20, this.adapter as HighlightAdapter, this.bookmark as Highlight))
            }
            else -> {
                // In this branch the adapter slot carries a nullable Long id and the item slot
                // carries an entry style.
                val id = this.adapter as Long?
                val style = this.bookmark as EntryItem
                val reader = this.owner as EditorFragment
                // Views without a mapped tint do nothing.
                val tint: Int = reader.tints.get(view.id) ?: return
                // The view lifecycle scope cancels the action if the editor's view is destroyed
                // before it finishes.
                reader.viewLifecycleOwner.lifecycleScope.launch {
                    reader.handleEntryAction(id, style, tint)
                }
            }
        }
    }
}
