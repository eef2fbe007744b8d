/*
 * Lists paged search hits in a RecyclerView, where each row is a TextView inflated from
 * item_recycle_search. A row's text joins the locator's before, highlight and after parts, with
 * the highlight in bold. Tapping a row posts the locator as a fragment result under RESULT_KEY
 * from the enclosing ResultsFragment.
 */
package app.feed

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.readium.r2.shared.publication.Locator
import org.soldenex.wsreader.R

/**
 * The search's hits, each as its text with the match in bold; a tap hands the hit's locator to
 * the results screen's listener ([RESULT_KEY]).
 */
class FeedAdapter(diffCallback: DiffUtil.ItemCallback<Locator>) : PagingDataAdapter<Locator, FeedAdapter.ViewHolder>(diffCallback) {
    var headerHelper: HeaderHelper? = null

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_search, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder that has not loaded yet, and such a row is not
         * bound.
         */
        val locator = getItem(position) ?: return
        /**
         * Missing parts add nothing. For example, before "the ", highlight "cat" and after " sat"
         * give "the cat sat" with "cat" in bold.
         */
        holder.text.text = SpannableStringBuilder(locator.text.before.orEmpty())
            .append(locator.text.highlight.orEmpty(), StyleSpan(Typeface.BOLD), 0)
            .append(locator.text.after.orEmpty())
        /**
         * findFragment throws when the tapped view is not inside a ResultsFragment. The result
         * bundle carries the locator under the key "locator".
         */
        holder.text.setOnClickListener { view ->
            view.findFragment<ResultsFragment>().setFragmentResult(RESULT_KEY, bundleOf("locator" to locator))
        }
    }

    companion object {
        const val RESULT_KEY = "search"
    }
}
