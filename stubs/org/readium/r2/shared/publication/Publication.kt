// Stand-in for Readium's Publication: a manifest and the zip it was read from, whose resources it reads.
package org.readium.r2.shared.publication

import java.io.StringReader
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

class Publication @JvmOverloads constructor(val manifest: Manifest, private val container: ZipFile? = null) {
    val metadata: Metadata get() = manifest.metadata
    val readingOrder: List<Link> get() = manifest.readingOrder
    val tableOfContents: List<Link> get() = manifest.tableOfContents

    /**
     * The bytes of the resource at [link], or null when the publication has none there.
     */
    fun read(link: Link): ByteArray? =
        container?.getEntry(link.href)?.let { entry -> container.getInputStream(entry).use { it.readBytes() } }

    /**
     * The text of the XHTML resource at [link]'s body, a paragraph a line (the navigator shows it
     * and search looks in it), or null when the publication has none there.
     */
    fun text(link: Link): String? {
        val xhtml = read(link) ?: return null
        val builder = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        val document = builder.parse(xhtml.inputStream())
        val body = document.getElementsByTagNameNS("*", "body").item(0) as Element? ?: return ""
        return body.textContent.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n\n")
    }

    /**
     * The title of [href] in the table of contents.
     */
    fun title(href: String, links: List<Link> = tableOfContents): String? =
        links.firstNotNullOfOrNull { link -> link.title.takeIf { link.href.substringBefore('#') == href } ?: title(href, link.children) }

    fun close() {
        container?.close()
    }
}
