package app.reader2

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * A book open in a visual reader: its publication, where to start and its read-aloud data.
 */
abstract class BookHandle(
    @JvmField val bookId: Long,
    @JvmField val publication: Publication,
    @JvmField val initialLocator: Locator?,
    @JvmField val readingPosition: ReadingPosition?,
) : OpenedBookHandle() {
    override fun openPublication(): Publication = publication
}
