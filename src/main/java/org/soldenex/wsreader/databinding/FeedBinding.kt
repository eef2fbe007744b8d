package org.soldenex.wsreader.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of layout fragment_search that the search results screen binds.
 */
class FeedBinding(override val root: ConstraintLayout, @JvmField val noResultLabel: TextView, @JvmField val recyclerView: RecyclerView) : ViewBinding
