/*
 * Adds space for section headers and draws them on a RecyclerView, using HeaderHelper to get each
 * position's header text and to tell where sections start. getItemOffsets and onDraw share a
 * single inflated TextView, which is given new text, measured and laid out again for every header
 * before it is used. ensureHeaderView must run before either field is read, so both callbacks call
 * it first.
 */
package app.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.HeaderHelper
import org.soldenex.wsreader.R

/**
 * Draws section headers above the items of a RecyclerView, keeping the current
 * section's header pinned above the topmost visible item.
 */
class SectionHeaderDecoration(
    val context: Context, val sectionProvider: HeaderHelper
) : RecyclerView.ItemDecoration() {
    /**
     * Points to the same view as headerView, because the inflated layout is a single TextView.
     */
    lateinit var sectionTitleView: TextView
    lateinit var headerView: TextView
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Can be NO_POSITION for a view that is being removed, and HeaderHelper receives it here
        // without a check.
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        ensureHeaderView(parent)
        // An empty header text means the item belongs to no section, so it gets no top offset and
        // no header is drawn for it.
        if (sectionProvider.getHeaderText(itemPosition) != "") {
            if (sectionProvider.isNewSection(itemPosition)) {
                sectionTitleView.text = sectionProvider.getHeaderText(itemPosition)
                measureHeader(headerView, parent)
                // The extra top space equals the height just measured for the header text, which
                // leaves room for onDraw to paint the header above the item.
                outRect.top = headerView.height
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        ensureHeaderView(parent)
        // Children are copied first so that the minimum top can be found among all visible items.
        val children: MutableList<View> = ArrayList()
        for (i in 0 until parent.childCount) {
            children.add(parent.getChildAt(i))
        }
        for (view: View in children) {
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            // Views that are animating out have no adapter position and are skipped.
            if (itemPosition == RecyclerView.NO_POSITION) {
                continue
            }
            if (sectionProvider.getHeaderText(itemPosition) != "") {
                // A header is drawn at the start of each section, and also for the topmost visible
                // child, so the current section keeps its header even when its first item has
                // scrolled away.
                if (sectionProvider.isNewSection(itemPosition) || view.top == children.stream().mapToInt(View::getTop)
                        .min().getAsInt()
                ) {
                    sectionTitleView.text = sectionProvider.getHeaderText(itemPosition)
                    measureHeader(headerView, parent)
                    canvas.save()
                    // Example: with a header 48 px high, an item at top 120 gets its header at 72,
                    // directly above it; an item at top 30 would give -18, which is clamped to 0
                    // so the header stays pinned at the top.
                    canvas.translate(0f, Math.max(0, view.top - headerView.height).toFloat())
                    headerView.draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    fun ensureHeaderView(parent: ViewGroup) {
        // Inflation happens only once, and later calls reuse the same view.
        if (::headerView.isInitialized) {
            return
        }
        val rootView = LayoutInflater.from(context).inflate(R.layout.header_detail_item, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root is the title view itself
        headerView = rootView as TextView
        sectionTitleView = headerView
    }

    companion object {
        /**
         * The header is not attached to the RecyclerView, so it has to be measured and laid out by
         * hand before draw can render it or height can be read.
         */
        private fun measureHeader(sectionTitleView: TextView, parent: ViewGroup) {
            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // UNSPECIFIED lets the header take the height its text needs rather than the parent's
            // height.
            val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidthSpec: Int =
                ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingStart + parent.paddingEnd, sectionTitleView.layoutParams.width)
            val childHeightSpec: Int =
                ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, sectionTitleView.layoutParams.height)
            sectionTitleView.measure(childWidthSpec, childHeightSpec)
            // The header is laid out at the origin, and the canvas translation in onDraw moves it
            // into place.
            sectionTitleView.layout(0, 0, sectionTitleView.measuredWidth, sectionTitleView.measuredHeight)
        }
    }
}
