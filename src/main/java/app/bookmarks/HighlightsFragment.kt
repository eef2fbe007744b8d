/*
 * Shows the highlights from the activity's EntryRepository. The list is set up once the view
 * exists and is refreshed while the fragment is at least started. Deleting calls the repository by
 * id, and selecting sends a locator bundle as a fragment result.
 */
package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.reader2.EditorFragment
import app.reader2.EntryRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.soldenex.wsreader.databinding.FragmentListviewBinding

/**
 * The book's highlights in reading order, live; a tap goes to one (the same result as a bookmark's),
 * its row menu deletes it.
 */
class HighlightsFragment : Fragment() {
    lateinit var viewModel: EntryRepository
    private var binding by viewBinding<FragmentListviewBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of the same activity shares this repository
        // instance.
        viewModel = ViewModelProvider(requireActivity())[EntryRepository::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The viewBinding delegate keeps this binding until the view is destroyed.
        binding = FragmentListviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val highlightAdapter = HighlightAdapter(
            { viewModel.deleteHighlight(it.id) },
            { BookListComposables.navigate(bundleOf("locator" to it.toLocator()), this, EditorFragment.OUTLINE_RESULT_KEY) },
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = highlightAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED, is cancelled at STOPPED and starts again on the next
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // highlights.value is read at each start, and collectLatest drops an unfinished
                // submit when a newer list arrives.
                viewModel.highlights.value.collectLatest { highlightAdapter.submitList(it) }
            }
        }
    }
}
