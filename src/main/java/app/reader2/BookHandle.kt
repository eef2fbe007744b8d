package app.reader2

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import settings.PreferencesBinding

/**
 * A book open in a visual reader: its publication, where to start, its read-aloud data and its
 * reader preferences.
 */
abstract class BookHandle(
    @JvmField val bookId: Long,
    @JvmField val publication: Publication,
    @JvmField val initialLocator: Locator?,
    @JvmField val readingPosition: ReadingPosition?,
) : OpenedBookHandle() {
    override fun openPublication(): Publication = publication

    /**
     * The reader's preferences for this book (the shared ones with the book's own), as stored.
     */
    lateinit var preferences: PreferencesBinding
}
