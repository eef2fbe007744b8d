package app.book

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

data class Highlight(
    val id: Long,
    val creation: Long?,
    val bookId: Long,
    val style: EntryItem,
    val tint: Int,
    val href: String,
    val type: String,
    val title: String?,
    val totalProgression: Double,
    val locations: Locator.Locations,
    val text: Locator.Text,
    val annotation: String,
) {
    /**
     * Throws when Url returns null for href; type falls back to MediaType.BINARY, and locations and text
     * pass through unparsed.
     */
    fun toLocator(): Locator {
        val parsedHref = Url(href)!!
        return Locator(
          parsedHref,
          MediaType(type) ?: MediaType.BINARY,
          title,
          locations,
          text,
        )
    }
}
