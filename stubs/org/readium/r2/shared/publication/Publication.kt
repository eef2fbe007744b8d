// Stand-in for Readium's Publication: a manifest and the zip it was read from, whose resources it reads.
package org.readium.r2.shared.publication

import java.util.zip.ZipFile

class Publication @JvmOverloads constructor(val manifest: Manifest, private val container: ZipFile? = null) {
    val metadata: Metadata get() = manifest.metadata
    val readingOrder: List<Link> get() = manifest.readingOrder
    val tableOfContents: List<Link> get() = manifest.tableOfContents

    /**
     * The bytes of the resource at [link], or null when the publication has none there.
     */
    fun read(link: Link): ByteArray? =
        container?.getEntry(link.href)?.let { entry -> container.getInputStream(entry).use { it.readBytes() } }

    fun close() {
        container?.close()
    }
}
