/*
 * Shows the current book's bookmarks as a list. onCreate takes the activity-scoped EntryRepository
 * and its publication, and onCreateView inflates the binding. onViewCreated builds the adapter
 * with delete and open actions, then starts the observer chain that keeps the list sorted and
 * current. The lateinit fields set in onCreate and onViewCreated must not be read before those
 * callbacks have run.
 */
package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.Bookmark
import app.download.CssValueFormatter
import app.reader2.EntryRepository
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Publication
import org.soldenex.wsreader.databinding.FragmentListviewBinding

class BookmarksFragment : Fragment() {

    lateinit var viewModel: EntryRepository
    lateinit var publication: Publication
    private var binding by viewBinding<FragmentListviewBinding>()
    lateinit var bookmarkAdapter: BookmarkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same repository instance as other
        // fragments of that activity.
        val viewModel = ViewModelProvider(requireActivity())[EntryRepository::class.java]
        publication = viewModel.publication
        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Action kind 0 removes a bookmark and kind 1 opens it in the editor, matching the
        // branches in BookmarkAction.
        bookmarkAdapter = BookmarkAdapter(
            publication,
            BookmarkAction(this, 0)
    , BookmarkAction(this, 1)
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookmarkAdapter
        }
        // Orders bookmarks by the BookmarkResourceIndex selector and breaks ties with
        // BookmarkProgress. The casts let compareBy accept them as selectors.
        val comparator = compareBy<Bookmark>(CssValueFormatter.BookmarkResourceIndex as (Bookmark) -> Comparable<*>?, CssValueFormatter.BookmarkProgress as (Bookmark) -> Comparable<*>?)
        // Launched on the fragment's lifecycle scope, while the observer's inner loop follows the
        // view lifecycle.
        lifecycleScope.launch {
            BookmarkObserver(comparator = comparator, fragment = this@BookmarksFragment).observe()
        }
    }
}
