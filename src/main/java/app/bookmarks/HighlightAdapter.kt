/*
 * Follows the bookmark list and reuses its row layout: the chapter line holds the highlighted text
 * and the progression line holds the note. Rows are matched by id in DiffUtil, and taps and menu
 * deletes go back to the owner's callbacks.
 */
package app.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.book.Highlight
import org.soldenex.wsreader.databinding.ItemRecycleBookmarkBinding

/**
 * The highlights list: each row shows the highlighted text in its tint and the note; a tap selects
 * it, its menu deletes it.
 */
class HighlightAdapter(
    private val onDeleteHighlightRequested: (Highlight) -> Unit,
    private val onHighlightSelectedRequested: (Highlight) -> Unit,
) : ListAdapter<Highlight, HighlightViewHolder>(HighlightDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder =
        HighlightViewHolder(ItemRecycleBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val highlight = getItem(position)
        holder.binding.bookmarkChapter.text = highlight.text.highlight
        // tint is used directly as a packed color int for the text's background.
        holder.binding.bookmarkChapter.setBackgroundColor(highlight.tint)
        holder.binding.bookmarkProgression.text = highlight.annotation
        holder.binding.root.setOnClickListener { onHighlightSelectedRequested(highlight) }
        holder.binding.menuButton.setOnClickListener(BookmarkClickListener(holder, this, highlight, 1))
    }

    /**
     * Public so that BookmarkMenuItemListener's delete choice can reach the owner's callback
     * through the adapter.
     */
    fun onDeleteHighlightRequested(highlight: Highlight) = onDeleteHighlightRequested.invoke(highlight)

    private class HighlightDiff : DiffUtil.ItemCallback<Highlight>() {
        // The same id means the same row; full equality decides whether it is rebound.
        override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight) = oldItem == newItem
    }
}
