package app.reader2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.soldenex.wsreader.R

/**
 * The visual reader: the book's navigator, whose places it saves while it is started.
 */
class EditorFragment : Fragment() {
    val viewModel: EntryRepository by lazy { ViewModelProvider(requireActivity())[EntryRepository::class.java] }
    lateinit var playback: EpubNavigatorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        val handle = viewModel.handle as BookHandle
        childFragmentManager.fragmentFactory = EpubNavigatorFactory(handle.publication).createFragmentFactory(handle.initialLocator)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(FragmentContainerView(context).apply { id = R.id.fragment_reader_container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // Read aloud: its controls take the button's place.
            addView(FragmentContainerView(context).apply { id = R.id.fragment_playback_container })
            addView(Button(context).apply {
                text = "Read aloud"
                setOnClickListener {
                    visibility = View.GONE
                    childFragmentManager.beginTransaction().replace(R.id.fragment_playback_container, PlaybackScreen()).commit()
                }
            })
        }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
                .commitNow()
        }
        playback = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReaderSyncCoroutine(this@EditorFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"
    }
}
