/*
 * Holds one bookmark row's inflated binding for BookmarkAdapter.
 */
package app.bookmarks

import androidx.recyclerview.widget.RecyclerView
import org.soldenex.wsreader.databinding.ItemRecycleBookmarkBinding

class BookmarkViewHolder(val binding: ItemRecycleBookmarkBinding) : RecyclerView.ViewHolder(binding.root)
