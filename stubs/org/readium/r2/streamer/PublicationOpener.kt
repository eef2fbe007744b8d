// Stand-in for Readium's publication opener: reads an EPUB from its own zip (META-INF/container.xml, then the package document's metadata, manifest, spine, table of contents and cover).
package org.readium.r2.streamer

import java.io.File
import java.io.StringReader
import java.net.URI
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.readium.r2.shared.publication.Contributor
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.mediatype.MediaType
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

class PublicationOpener {
    /**
     * This reads a File on the calling thread and fails with a DebugError. Readium's opener is a
     * suspend function over an Asset and fails with an OpenError.
     */
    fun open(file: File): Try<Publication, Error> {
        val zip = try {
            ZipFile(file)
        } catch (e: java.io.IOException) {
            return Try.failure(DebugError("Cannot read ${file.name}: ${e.message}"))
        }
        return try {
            Try.success(Publication(parse(zip), zip))
        } catch (e: Exception) {
            zip.close()
            Try.failure(DebugError("Not an EPUB: ${e.message}"))
        }
    }

    private fun parse(zip: ZipFile): Manifest {
        val container = zip.document("META-INF/container.xml")
        val opfPath = container.elements("rootfile").first().getAttribute("full-path")
        val opf = zip.document(opfPath)
        val base = URI(null, null, opfPath, null)
        val items = opf.elements("item").associateBy { it.getAttribute("id") }
        fun href(element: Element) = base.resolve(URI(element.getAttribute("href"))).toString()
        fun link(item: Element) = Link(href(item), MediaType(item.getAttribute("media-type")))
        val readingOrder = opf.elements("itemref").mapNotNull { items[it.getAttribute("idref")] }.map(::link)
        val nav = items.values.firstOrNull { "nav" in it.getAttribute("properties").split(' ') }
        val ncx = opf.elements("spine").firstOrNull()?.getAttribute("toc")?.let { items[it] }
        val toc = when {
            nav != null -> navLinks(zip.document(href(nav)), URI(null, null, href(nav), null))
            ncx != null -> ncxLinks(zip.document(href(ncx)), URI(null, null, href(ncx), null))
            else -> emptyList()
        }
        fun dc(name: String) = opf.elements(name).map { it.textContent.trim() }
        val metadata = Metadata(dc("identifier").firstOrNull(), dc("title").firstOrNull(), dc("language"), dc("creator").map { Contributor(LocalizedString(it)) })
        // Only EPUB 3's cover-image property marks the cover here. Readium also takes the item
        // that an EPUB 2 meta named cover points to.
        val cover = items.values.filter { "cover-image" in it.getAttribute("properties").split(' ') }.map { link(it).copy(rels = setOf("cover")) }
        // Resources hold only the cover here, while Readium lists every manifest item that the
        // spine leaves out.
        return Manifest(metadata, readingOrder, toc, cover)
    }

    // The EPUB 3 navigation document: the nested lists of links of its nav of type toc.
    private fun navLinks(doc: Document, base: URI): List<Link> {
        val toc = doc.elements("nav").firstOrNull { it.getAttribute("epub:type") == "toc" || it.getAttributeNS(OPS, "type") == "toc" }
        fun list(ol: Element?): List<Link> =
            ol?.childElements("li").orEmpty().mapNotNull { li ->
                val a = li.childElements("a").firstOrNull() ?: return@mapNotNull null
                Link(base.resolve(URI(a.getAttribute("href"))).toString(), title = a.textContent.trim(), children = list(li.childElements("ol").firstOrNull()))
            }
        return list(toc?.childElements("ol")?.firstOrNull())
    }

    // The EPUB 2 NCX: its nested navPoints, each with a label and a content source.
    private fun ncxLinks(doc: Document, base: URI): List<Link> {
        fun points(parent: Element): List<Link> =
            parent.childElements("navPoint").map { point ->
                val src = point.childElements("content").first().getAttribute("src")
                val label = point.childElements("navLabel").firstOrNull()?.textContent?.trim()
                Link(base.resolve(URI(src)).toString(), title = label, children = points(point))
            }
        return doc.elements("navMap").firstOrNull()?.let(::points).orEmpty()
    }

    private fun ZipFile.document(path: String): Document {
        val entry = getEntry(path) ?: throw java.io.FileNotFoundException(path)
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val builder = factory.newDocumentBuilder()
        // DTDs are not fetched.
        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        return getInputStream(entry).use { builder.parse(it) }
    }

    private fun Document.elements(localName: String): List<Element> {
        val nodes = getElementsByTagNameNS("*", localName)
        return List(nodes.length) { nodes.item(it) as Element }
    }

    private fun Element.childElements(localName: String): List<Element> {
        val nodes = childNodes
        return List(nodes.length) { nodes.item(it) }.filterIsInstance<Element>().filter { it.localName == localName }
    }

    private companion object {
        const val OPS = "http://www.idpf.org/2007/ops"
    }
}
