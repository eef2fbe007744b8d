// Stand-in for Readium's search service: Publication.search(query) gives an iterator over the pages of hits, one page per chapter of the reading order that holds the query (case ignored).
package org.readium.r2.shared.publication.services.search

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.LocatorCollection
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

typealias SearchTry<S> = Try<S, Error>

interface SearchIterator {
    /**
     * The next page of hits, or null after the last.
     */
    suspend fun next(): SearchTry<LocatorCollection?>

    suspend fun close() {}
}

fun Publication.search(query: String): SearchIterator? =
    if (query.isBlank()) null else object : SearchIterator {
        private var index = 0

        override suspend fun next(): SearchTry<LocatorCollection?> {
            while (index < readingOrder.size) {
                val link = readingOrder[index++]
                val text = text(link) ?: continue
                val hits = Regex(Regex.escape(query), RegexOption.IGNORE_CASE).findAll(text).map { match ->
                    Locator(
                        Url(link.href)!!,
                        link.mediaType ?: MediaType.BINARY,
                        title(link.href),
                        Locator.Locations(emptyList(), match.range.first.toDouble() / text.length, index, (index - 1).toDouble() / readingOrder.size),
                        Locator.Text(text.substring(maxOf(0, match.range.first - 20), match.range.first), match.value, text.substring(match.range.last + 1, minOf(text.length, match.range.last + 21))),
                    )
                }.toList()
                if (hits.isNotEmpty()) return Try.success(LocatorCollection(hits))
            }
            return Try.success(null)
        }
    }
