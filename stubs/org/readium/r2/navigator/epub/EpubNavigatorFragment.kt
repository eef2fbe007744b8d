// Stand-in for Readium's EPUB navigator: a plain fragment that shows the text of the current chapter of the reading order, with buttons to the previous and next ones.
package org.readium.r2.navigator.epub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType
import org.w3c.dom.Element
import org.xml.sax.InputSource

class EpubNavigatorFragment(private val publication: Publication, initialLocator: Locator?) : Fragment() {
    private val readingOrder = publication.readingOrder
    private val locator = MutableStateFlow(initialLocator?.takeIf { indexOf(it) != null } ?: locatorAt(0))
    private var textView: TextView? = null

    /**
     * Where the reader is: the start of the chapter shown.
     */
    val currentLocator: StateFlow<Locator> get() = locator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val text = TextView(context).also { textView = it }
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
        this.locator.value = locator
        show()
        return true
    }

    fun goForward(): Boolean = (indexOf(locator.value)!! + 1).let { it < readingOrder.size && go(locatorAt(it)) }

    fun goBackward(): Boolean = (indexOf(locator.value)!! - 1).let { it >= 0 && go(locatorAt(it)) }

    private fun indexOf(locator: Locator): Int? =
        readingOrder.indexOfFirst { it.href == locator.href.toString() }.takeIf { it >= 0 }

    private fun locatorAt(index: Int): Locator {
        val link = readingOrder[index]
        return Locator(
            Url(link.href)!!,
            link.mediaType ?: MediaType.BINARY,
            title(publication.tableOfContents, link.href),
            Locator.Locations(emptyList(), 0.0, index + 1, index.toDouble() / readingOrder.size),
            Locator.Text(null, null, null),
        )
    }

    private fun title(links: List<Link>, href: String): String? =
        links.firstNotNullOfOrNull { link -> link.title.takeIf { link.href.substringBefore('#') == href } ?: title(link.children, href) }

    private fun show() {
        val link = readingOrder[indexOf(locator.value)!!]
        textView?.text = publication.read(link)?.let(::text).orEmpty()
    }

    // The text of an XHTML document's body, a paragraph a line.
    private fun text(xhtml: ByteArray): String {
        val builder = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        val document = builder.parse(xhtml.inputStream())
        val body = document.getElementsByTagNameNS("*", "body").item(0) as Element? ?: return ""
        return body.textContent.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n\n")
    }
}
