package org.soldenex.wsreader.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.soldenex.wsreader.R

/**
 * Layout fragment_listview: a list alone.
 */
class FragmentListviewBinding(override val root: RecyclerView, @JvmField val recyclerView: RecyclerView) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentListviewBinding {
            val root = inflater.inflate(R.layout.fragment_listview, parent, attachToParent) as RecyclerView
            return FragmentListviewBinding(root, root)
        }
    }
}
