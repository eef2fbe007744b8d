/*
 * Fragment nested in the reader fragment that builds four read-aloud buttons in code and opens a
 * read-aloud session from the reader's current place. It then keeps the visual reader and the play
 * button in step with that session. The buttons stay disabled until the session exists, because
 * navigator throws while no session is open.
 */
package app.reader2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.r2.shared.publication.Locator

/**
 * The read-aloud controls of the visual reader: it reads the book aloud from where the reader is,
 * and the reader's text follows the voice. Skip back, play or pause, skip forward and the voice's
 * settings.
 */
class PlaybackScreen : Fragment() {
    /**
     * Throws unless this fragment is a child of the reader fragment.
     */
    private val reader: EditorFragment get() = requireParentFragment() as EditorFragment
    val viewModel: EntryRepository get() = reader.viewModel

    /**
     * The navigator reading the book aloud.
     */
    val navigator: TtsNavigator get() = checkNotNull(viewModel.readAloud.value).navigator

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val buttons = listOf(
            Button(context).apply { text = "Skip back"; setOnClickListener(PlaybackClickListener(this@PlaybackScreen, 2)) },
            Button(context).apply { text = "Play"; setOnClickListener(PlaybackClickListener(this@PlaybackScreen, 0)) },
            Button(context).apply { text = "Skip forward"; setOnClickListener(PlaybackClickListener(this@PlaybackScreen, 1)) },
            Button(context).apply { text = "Voice"; setOnClickListener { ReaderSettingsLambda(reader, 2).invoke() } },
        )
        buttons.forEach { it.isEnabled = false }
        // This is tied to the view's lifecycle, so the collectors launched below stop when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val session = viewModel.readAloud(reader.navigator.currentLocator.value)
            // The reader receives each place the voice reaches, so the text follows the speech.
            session.navigator.currentLocator.onEach(SelectLocatorCoroutine(reader, null) as suspend (Locator) -> Unit).launchIn(this)
            // The second button reads Pause while playWhenReady is true and Play otherwise.
            session.navigator.playback.onEach { buttons[1].text = if (it.playWhenReady) "Pause" else "Play" }.launchIn(this)
            buttons.forEach { it.isEnabled = true }
            launch(block = OpenBookCoroutine(this@PlaybackScreen, reader.navigator.currentLocator.value, null) as suspend CoroutineScope.() -> Unit)
        }
        return LinearLayout(context).apply { buttons.forEach(::addView) }
    }
}
