/*
 * Shows the activity-shared view model's results as a paged list with section headers and
 * dividers, plus a label when nothing matched. onCreateView binds the views by hand; onViewCreated
 * then routes paging data to the adapter, items to the empty label, and search events to a scroll
 * to the top. Helpers use the public binding, cleared in onDestroyView.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.feedback.SectionHeaderDecoration

import org.soldenex.wsreader.R
import org.soldenex.wsreader.databinding.FeedBinding

import androidx.recyclerview.widget.DividerItemDecoration

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.reader2.EntryRepository

class ResultsFragment : Fragment() {

  var binding: FeedBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
      // Inflate the layout and bind its required child views
      val view = inflater.inflate(R.layout.fragment_search, container, false)
      // Starts on the label's ID so the error names whichever required view was not found first.
      var missingId = R.id.no_result_label
      val noResultLabel = ViewBindings.findChildViewById<TextView>(view, R.id.no_result_label)
      if (noResultLabel != null) {
        val root = view as ConstraintLayout
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.search_recycler_view)
        if (recyclerView != null) {
          binding = FeedBinding(root, noResultLabel, recyclerView)
          return root
        }
        missingId = R.id.search_recycler_view
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collections use the view's lifecycle scope, so they stop when the view is destroyed and
    // binding goes null.
    val scope = viewLifecycleOwner.lifecycleScope
    val headerHelper = HeaderHelper(this)
    val adapter = FeedAdapter(FeedDiffCallback(0))
    adapter.headerHelper = headerHelper

    val resultsCollector = ResultsCollector(adapter)
    viewModel.pagingData.onEach(resultsCollector::collect).launchIn(scope)
    val noResultsUpdater = NoResultsUpdater(this)
    viewModel.items.onEach(noResultsUpdater::update).launchIn(scope)
    // Each search event builds a new collector that acts on it at once.
    viewModel.searchEvents.observe(viewLifecycleOwner) {
      ScrollToTopCollector(it, this).collect()
    }

    binding!!.recyclerView.apply {
      this.adapter = adapter
      this.layoutManager =
        LinearLayoutManager(activity)
      // The decoration gets its own HeaderHelper, separate from the adapter's; both read the same
      // view model items.
      addItemDecoration(SectionHeaderDecoration(context, HeaderHelper(this@ResultsFragment)))
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) // Add dividers between items
    }
  }

  override fun onDestroyView(){
    super.onDestroyView()
    // Dropping the binding keeps the destroyed view hierarchy from being held past the view's
    // lifetime.
    binding = null
  }

  val viewModel by activityViewModels<EntryRepository>()
}
