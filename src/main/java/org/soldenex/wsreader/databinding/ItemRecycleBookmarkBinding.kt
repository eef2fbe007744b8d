package org.soldenex.wsreader.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.soldenex.wsreader.R

/**
 * Layout item_recycle_bookmark: a row of the bookmarks or highlights list, with its menu button.
 */
class ItemRecycleBookmarkBinding(
    override val root: View,
    @JvmField val bookmarkChapter: TextView,
    @JvmField val bookmarkProgression: TextView,
    @JvmField val menuButton: ImageView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRecycleBookmarkBinding {
            val root = inflater.inflate(R.layout.item_recycle_bookmark, parent, attachToParent)
            return ItemRecycleBookmarkBinding(root, root.findViewById<TextView>(R.id.bookmark_chapter), root.findViewById<TextView>(R.id.bookmark_progression), root.findViewById<ImageView>(R.id.menu_button))
        }
    }
}
