// Stand-in for Readium's EPUB navigator: a plain fragment that shows the text of the current chapter of the reading order (read through its view model's resource server, app.reader.settings2.ReaderViewModel, made by app.reader.settings2.ReaderViewModelFactory), with buttons to the previous and next ones; its text can be selected (with the configuration's action mode), and it shows groups of decorations (highlights, underlines), telling their listener when one is tapped. It applies the preferences submitted to it (theme and chosen colours, font, size, alignment, line height, letter spacing) to its text.
package org.readium.r2.navigator.epub

import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.reader.settings.Preferences
import app.reader.settings.PreferencesConsumer
import app.reader.settings.TextAlignment
import app.reader.settings2.ReaderPreferences
import app.reader.settings2.ReaderSettings
import app.reader.settings2.ReaderViewModel
import app.reader.settings2.ReaderViewModelFactory
import java.util.Locale
import layout.LayoutMode
import org.readium.r2.shared.publication.Link
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.DecorableNavigator
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.SelectableNavigator
import org.readium.r2.navigator.Selection
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

class EpubNavigatorFragment(
    private val publication: Publication,
    initialLocator: Locator?,
    readingOrder: List<Link>?,
    private val initialPreferences: ReaderPreferences,
    private val listener: EpubNavigatorFragment.Listener?,
    private val layout: LayoutMode,
    private val defaults: EpubDefaults,
    private val configuration: Configuration,
) : Fragment(), SelectableNavigator, DecorableNavigator, PreferencesConsumer {
    private val readingOrder = readingOrder ?: publication.readingOrder
    private val viewModel: ReaderViewModel by lazy {
        ViewModelProvider(this, ReaderViewModelFactory(requireActivity().application, publication, configuration, initialPreferences, layout, listener, defaults))[ReaderViewModel::class.java]
    }
    private val locator = MutableStateFlow(initialLocator?.takeIf { indexOf(it) != null } ?: locatorAt(0))
    private var textView: TextView? = null
    private val decorations = mutableMapOf<String, List<Decoration>>()
    private val listeners = mutableMapOf<String, MutableList<DecorableNavigator.Listener>>()

    /**
     * The presentation in effect, from the preferences last submitted.
     */
    val settings: ReaderSettings get() = viewModel.settings

    /**
     * [selectionActionModeCallback] is the action mode shown over selected text; [servedAssets]
     * and [disableSelectionWhenProtected] go to the resource server.
     */
    data class Configuration(
        val selectionActionModeCallback: ActionMode.Callback? = null,
        val servedAssets: List<String> = emptyList(),
        val disableSelectionWhenProtected: Boolean = true,
    )

    /**
     * Told of what befalls the navigator.
     */
    interface Listener {
        /**
         * The resource at [href] could not be shown.
         */
        fun onResourceLoadFailed(href: Url, error: Error) {}
    }

    /**
     * Where the reader is: the start of the chapter shown.
     */
    val currentLocator: StateFlow<Locator> get() = locator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val text = TextView(context).also { textView = it }
        text.setTextIsSelectable(true)
        text.customSelectionActionModeCallback = configuration.selectionActionModeCallback
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply { this.text = "Previous"; setOnClickListener { goBackward() } })
        buttons.addView(Button(context).apply { this.text = "Next"; setOnClickListener { goForward() } })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(text) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show()
        present()
    }

    override fun apply(preferences: Preferences) {
        viewModel.settings = ReaderSettings(preferences as ReaderPreferences)
        present()
    }

    // Shows the text as the settings ask.
    private fun present() {
        // Only these text and colour settings reach the view. Page margins, word and paragraph
        // spacing, columns, hyphenation and the like have no effect here, unlike Readium, which
        // applies them to the page through its CSS.
        val text = textView ?: return
        val page = text.parent as View
        text.textSize = 16f * settings.fontSize.toFloat()
        text.setTextColor(settings.textColor?.value ?: settings.theme.foregroundColor)
        page.setBackgroundColor(settings.backgroundColor?.value ?: settings.theme.backgroundColor)
        text.typeface = settings.fontFamily?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
        text.setLineSpacing(0f, settings.lineHeight?.toFloat() ?: 1f)
        text.letterSpacing = settings.letterSpacing?.toFloat() ?: 0f
        text.gravity = when (settings.textAlign) {
            TextAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            TextAlignment.RIGHT, TextAlignment.END -> Gravity.END
            else -> Gravity.START
        }
        text.textLocale = settings.language?.locale ?: Locale.getDefault()
        text.justificationMode = if (settings.textAlign == TextAlignment.JUSTIFY) LineBreaker.JUSTIFICATION_MODE_INTER_WORD else LineBreaker.JUSTIFICATION_MODE_NONE
    }

    override fun onDestroyView() {
        textView = null
        super.onDestroyView()
    }

    /**
     * Shows the chapter of [locator]; false when it is not in the reading order.
     */
    @JvmOverloads
    fun go(locator: Locator, animated: Boolean = false): Boolean {
        indexOf(locator) ?: return false
        // The locator is stored as given, but show() only redraws the whole chapter and does not
        // scroll to the locator's progression or text. Readium's navigator moves to that position
        // within the resource.
        this.locator.value = locator
        show()
        return true
    }

    override suspend fun currentSelection(): Selection? {
        val view = textView ?: return null
        val (start, end) = view.selectionStart to view.selectionEnd
        if (start < 0 || start >= end) return null
        val text = view.text.toString()
        val link = readingOrder[indexOf(locator.value)!!]
        val place = locator.value.copy(
            locations = locator.value.locations.copy(progression = start.toDouble() / text.length),
            text = Locator.Text(text.substring(maxOf(0, start - 20), start), text.substring(start, end), text.substring(end, minOf(text.length, end + 20))),
        )
        return Selection(place.copy(title = publication.title(link.href)), rectOf(view, start, end))
    }

    override fun clearSelection() {
        textView?.clearFocus()
        (textView?.text as? Spanned)?.let { android.text.Selection.removeSelection(it as android.text.Spannable) }
    }

    override suspend fun applyDecorations(decorations: List<Decoration>, group: String) {
        this.decorations[group] = decorations
        show()
    }

    override fun addDecorationListener(group: String, listener: DecorableNavigator.Listener) {
        listeners.getOrPut(group) { mutableListOf() }.add(listener)
    }

    /**
     * Each step is a whole chapter of the reading order, and it gives false past either end.
     * Readium's goForward and goBackward turn one page at a time when paginated.
     */
    fun goForward(): Boolean = (indexOf(locator.value)!! + 1).let { it < readingOrder.size && go(locatorAt(it)) }

    fun goBackward(): Boolean = (indexOf(locator.value)!! - 1).let { it >= 0 && go(locatorAt(it)) }

    private fun indexOf(locator: Locator): Int? =
        readingOrder.indexOfFirst { it.href == locator.href.toString() }.takeIf { it >= 0 }

    private fun locatorAt(index: Int): Locator {
        val link = readingOrder[index]
        return Locator(
            Url(link.href)!!,
            link.mediaType ?: MediaType.BINARY,
            publication.title(link.href),
            Locator.Locations(emptyList(), 0.0, index + 1, index.toDouble() / readingOrder.size),
            Locator.Text(null, null, null),
        )
    }

    // Where the text from start to end is on screen (empty before the text is laid out).
    private fun rectOf(view: TextView, start: Int, end: Int): RectF {
        val layout = view.layout ?: return RectF()
        val line = layout.getLineForOffset(start)
        return RectF(layout.getPrimaryHorizontal(start), layout.getLineTop(line).toFloat(), layout.getPrimaryHorizontal(end), layout.getLineBottom(layout.getLineForOffset(end)).toFloat())
    }

    // The chapter's text with the decorations on it: each found at its text's place in the chapter.
    private fun show() {
        val link = readingOrder[indexOf(locator.value)!!]
        val text = SpannableString(viewModel.server.text(link))
        for ((group, list) in decorations) {
            for (decoration in list.filter { it.locator.href.toString() == link.href }) {
                val highlight = decoration.locator.text.highlight?.takeIf { it.isNotEmpty() } ?: continue
                val before = decoration.locator.text.before.orEmpty()
                val start = text.indexOf(before + highlight).takeIf { it >= 0 }?.plus(before.length) ?: text.indexOf(highlight).takeIf { it >= 0 } ?: continue
                val end = start + highlight.length
                val style = decoration.style
                text.setSpan(
                    when (style) {
                        is Decoration.Style.Highlight -> BackgroundColorSpan(ColorUtils.setAlphaComponent(style.tint, if (style.isActive) 0xAA else 0x55))
                        is Decoration.Style.Underline -> UnderlineSpan()
                        // The stand-in draws no other style.
                        else -> continue
                    },
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val event = DecorableNavigator.OnActivatedEvent(decoration, group, textView?.let { rectOf(it, start, end) })
                        listeners[group].orEmpty().any { it.onDecorationActivated(event) }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView?.text = text
    }
}
