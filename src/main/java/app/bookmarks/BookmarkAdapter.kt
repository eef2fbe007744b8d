/*
 * Binds Bookmark rows into ItemRecycleBookmarkBinding views. The list itself arrives through
 * submitList, and DiffUtil matches rows by id so only changed rows are rebound. Taps and the row
 * menu go back to the two callbacks the owner passed in.
 */
package app.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.book.Bookmark
import org.readium.r2.shared.publication.Publication
import org.soldenex.wsreader.databinding.ItemRecycleBookmarkBinding

/**
 * The bookmarks list: each row shows the bookmark's chapter and progression; a tap selects it, its
 * menu deletes it.
 */
class BookmarkAdapter(
    private val publication: Publication,
    private val onBookmarkDeleteRequested: (Bookmark) -> Unit,
    private val onBookmarkSelectedRequested: (Bookmark) -> Unit,
) : ListAdapter<Bookmark, BookmarkViewHolder>(BookmarkDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder =
        BookmarkViewHolder(ItemRecycleBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmark = getItem(position)
        // A bookmark with an empty resource title shows the book's title instead.
        holder.binding.bookmarkChapter.text = bookmark.resourceTitle.ifEmpty { publication.metadata.title }
        // Progression is a 0..1 fraction, so 0.374 shows as "37%"; a missing one leaves the field
        // blank.
        holder.binding.bookmarkProgression.text = bookmark.toLocator().locations.progression?.let { "%.0f%%".format(it * 100) }.orEmpty()
        holder.binding.root.setOnClickListener { onBookmarkSelectedRequested(bookmark) }
        holder.binding.menuButton.setOnClickListener(BookmarkClickListener(holder, this, bookmark, 0))
    }

    /**
     * Public so that BookmarkMenuItemListener's delete choice can reach the owner's callback
     * through the adapter.
     */
    fun onBookmarkDeleteRequested(bookmark: Bookmark) = onBookmarkDeleteRequested.invoke(bookmark)

    private class BookmarkDiff : DiffUtil.ItemCallback<Bookmark>() {
        // The same id means the same row even after an edit; areContentsTheSame then decides
        // whether the row is rebound.
        override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem == newItem
    }
}
