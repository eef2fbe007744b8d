/*
 * The EPUB reader screen, built in code. onCreate installs a navigator fragment factory for the
 * open BookHandle. onCreateView lays out toolbar rows above the navigator and read-aloud
 * containers. onViewCreated adds the navigator fragment, hooks up settings, highlight taps and
 * outline results, and, while started, syncs reading state and collects feedback and decoration
 * flows. Selection actions and highlight taps launch popup or note jobs in the view's lifecycle
 * scope.
 */
package app.reader2

import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.book.EntryItem
import app.bookmarks.BookmarksFragment
import app.bookmarks.HighlightsFragment
import app.feed.FeedAdapter
import app.feed.ResultsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.readium.r2.navigator.DecorableNavigator
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.soldenex.wsreader.R
import settings.UserSettingsScreen

/**
 * The visual reader: the book's navigator, whose places it saves while it is started; above it,
 * adding a bookmark, the bookmarks and highlights lists, the reader's settings, and search. Selected text can be
 * highlighted or noted; a tapped highlight opens its popup.
 */
class EditorFragment : Fragment() {
    /**
     * Scoped to the activity, so the outline and results screens that share the activity see the
     * same instance.
     */
    val viewModel: EntryRepository by lazy { ViewModelProvider(requireActivity())[EntryRepository::class.java] }
    /**
     * Set in onViewCreated. Selection callbacks and handleEntryAction read it, so they must not
     * run before then.
     */
    lateinit var navigator: EpubNavigatorFragment

    /**
     * The highlight popup, while one is open.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Whether an overlay over the reader's composable content takes the touches; this reader's
     * content is its views, so it never is.
     */
    val overlayVisible: State<Boolean> = mutableStateOf(false)

    /**
     * The reader's composable content, below the overlay: none, its content is its views.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Content(composer: Composer, changed: Int) {}

    /**
     * The tints of highlights, by the popup's view of each.
     */
    val tints: Map<Int, Int> = mapOf(
        R.id.red to Color.rgb(247, 124, 124),
        R.id.green to Color.rgb(173, 247, 123),
        R.id.blue to Color.rgb(124, 198, 247),
        R.id.yellow to Color.rgb(249, 239, 125),
        R.id.purple to Color.rgb(182, 153, 255),
    )

    /**
     * The action mode over selected text: highlight it (the popup of tints) or note it.
     */
    val selectionActionModeCallback = object : ActionMode.Callback {
        // Returning true lets the action mode start with highlight and note items.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.add(Menu.NONE, R.id.highlight, Menu.NONE, R.string.highlight)
            menu.add(Menu.NONE, R.id.note, Menu.NONE, R.string.note)
            return true
        }

        // Returning false reports that the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        // The job runs in the view's lifecycle scope and is cancelled with the view. The action
        // mode is finished only after the highlight or note job returns. Returning true marks the
        // click handled.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            viewLifecycleOwner.lifecycleScope.launch {
                when (item.itemId) {
                    // With no selection, the popup is anchored to an empty RectF. The null id
                    // means a new highlight.
                    R.id.highlight -> PopupMenuJob(this@EditorFragment, null, navigator.currentSelection()?.rect ?: RectF(), EntryItem.HIGHLIGHT).run()
                    else -> EditDialogJob(this@EditorFragment, null).run()
                }
                mode?.finish()
            }
            return true
        }

        // Nothing to release when the mode ends.
        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * The factory must be set before super.onCreate, which restores child fragments, so a restored
     * navigator is also built with this publication and locator. The cast throws if the handle is
     * not a BookHandle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val handle = viewModel.handle as BookHandle
        childFragmentManager.fragmentFactory = EpubNavigatorFactory(handle.publication)
            .createFragmentFactory(handle.initialLocator, listener = viewModel, configuration = EpubNavigatorFragment.Configuration(selectionActionModeCallback))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val query = EditText(context).apply { id = R.id.search_query; hint = getString(R.string.search) }
        // Builds a button with a string label and a click action.
        val button = { label: Int, action: () -> Unit -> Button(context).apply { setText(label); setOnClickListener { action() } } }
        val bookmarks = LinearLayout(context).apply {
            // Bookmarks the navigator's current locator.
            addView(button(R.string.add_bookmark) { viewModel.insertBookmark(navigator.currentLocator.value) })
            addView(button(R.string.bookmarks) { open(BookmarksFragment()) })
            addView(button(R.string.highlights) { open(HighlightsFragment()) })
        }
        val search = LinearLayout(context).apply {
            addView(query, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Starts the search with the query text, then shows the results over the reader.
            addView(button(R.string.search) { viewModel.search(query.text.toString()); open(ResultsFragment()) })
            addView(button(R.string.cancel_search) { viewModel.cancelSearch() })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bookmarks)
            addView(search)
            addView(button(R.string.settings) { UserSettingsScreen().show(childFragmentManager, "Settings") })
            // Height 0 with weight 1 gives the navigator all height the other rows leave.
            addView(FragmentContainerView(context).apply { id = R.id.fragment_reader_container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // Read aloud: its controls take the button's place.
            addView(FragmentContainerView(context).apply { id = R.id.fragment_playback_container })
            // The click hides this button and puts PlaybackScreen into the playback container.
            addView(Button(context).apply {
                text = "Read aloud"
                setOnClickListener {
                    visibility = View.GONE
                    childFragmentManager.beginTransaction().replace(R.id.fragment_playback_container, PlaybackScreen()).commit()
                }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation; after a restore the fragment manager already holds the
        // navigator, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
                .commitNow()
        }
        // commitNow above makes the navigator findable here on the same pass.
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment
        // Ties the settings to this navigator for as long as the view lifecycle lasts.
        viewModel.settings.observe(navigator, viewLifecycleOwner)
        navigator.addDecorationListener(HIGHLIGHTS_GROUP, object : DecorableNavigator.Listener {
            override fun onDecorationActivated(event: DecorableNavigator.OnActivatedEvent): Boolean {
                // The highlight id is the decoration id's text before the first '-'. For example,
                // "42-x" gives 42. A non-numeric prefix throws NumberFormatException.
                val highlightId = event.decoration.id.substringBefore('-').toLong()
                viewLifecycleOwner.lifecycleScope.launch { PopupMenuJob(this@EditorFragment, highlightId, event.rect ?: RectF(), EntryItem.HIGHLIGHT).run() }
                // Returning true consumes the tap.
                return true
            }
        })
        // Both outline results and search results pop the screen open() pushed, then move the
        // navigator to the returned locator, if one is present.
        for (key in listOf(OUTLINE_RESULT_KEY, FeedAdapter.RESULT_KEY)) {
            parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, result ->
                parentFragmentManager.popBackStack()
                BundleCompat.getParcelable(result, "locator", Locator::class.java)?.let { navigator.go(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // ReaderSyncCoroutine runs each time the view reaches STARTED and is cancelled when it
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReaderSyncCoroutine(this@EditorFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow is collected only while started. The channel's receiveAsFlow hands
                // every feedback event to one collector once.
                viewModel.feedback.receiveAsFlow().onEach(ToastContinuation(this@EditorFragment, null) as suspend (ResultEvent) -> Unit).launchIn(this)
                // Highlights and search results are drawn in separate decoration groups, so
                // updating one leaves the other in place.
                viewModel.highlightDecorations.onEach { navigator.applyDecorations(it, HIGHLIGHTS_GROUP) }.launchIn(this)
                viewModel.searchDecorations.onEach { navigator.applyDecorations(it, "search") }.launchIn(this)
            }
        }
    }

    /**
     * Creates a highlight of the selection in [style] and [tint], or recolours the highlight [id];
     * then closes the popup.
     */
    suspend fun handleEntryAction(id: Long?, style: EntryItem, tint: Int) {
        // A non-null id restyles that highlight; null creates one from the current selection, with
        // an empty note.
        if (id != null) {
            viewModel.updateHighlightStyle(id, style, tint)
        } else {
            navigator.currentSelection()?.let { viewModel.addAnnotation(it.locator, style, tint, "") }
            // The selection is cleared even when there was none.
            navigator.clearSelection()
        }
        // Safe-call, so a call without an open popup just skips the dismiss.
        popupWindow?.dismiss()
    }

    /**
     * Opens the note dialog of the highlight [id], or of the selection when null.
     */
    fun openNoteDialog(id: Long?) {
        // Launched in the view's lifecycle scope, so the dialog job ends with the view.
        viewLifecycleOwner.lifecycleScope.launch { EditDialogJob(this@EditorFragment, id).run() }
    }

    // Shows an outline screen over the reader, until back or until it picks a place.
    private fun open(screen: Fragment) {
        // Replaces this fragment in its own container. Back, or the result listener's
        // popBackStack, shows the reader again.
        parentFragmentManager.beginTransaction().hide(this).add(id, screen).addToBackStack(null).commit()
    }

    companion object {
        /**
         * NAVIGATOR_FRAGMENT_TAG is used both to add the navigator and to look it up.
         * OUTLINE_RESULT_KEY must equal the key outline screens set their result under.
         */
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"
        const val HIGHLIGHTS_GROUP = "highlights"
        const val OUTLINE_RESULT_KEY = "p3.H"
    }
}
