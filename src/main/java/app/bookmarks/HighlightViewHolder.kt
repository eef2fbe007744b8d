/*
 * Holds one highlight row's inflated binding for HighlightAdapter.
 */
package app.bookmarks

import androidx.recyclerview.widget.RecyclerView
import org.soldenex.wsreader.databinding.ItemRecycleBookmarkBinding

class HighlightViewHolder(val binding: ItemRecycleBookmarkBinding) : RecyclerView.ViewHolder(binding.root)
