/*
 * Compares search hits for paging's diffing by equality alone, so a changed locator counts as a
 * new item, not as an updated one.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import org.readium.r2.shared.publication.Locator

/**
 * Hits are the same when equal.
 */
class FeedDiffCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : DiffUtil.ItemCallback<Locator>() {
    override fun areItemsTheSame(oldItem: Locator, newItem: Locator) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Locator, newItem: Locator) = oldItem == newItem
}
