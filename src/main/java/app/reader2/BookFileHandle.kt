package app.reader2

import org.readium.r2.shared.publication.Publication

/**
 * A book open in the audio reader: the [publication] it plays.
 */
abstract class BookFileHandle(@JvmField val bookId: Long, @JvmField val publication: Publication) : OpenedBookHandle() {
    override fun openPublication(): Publication = publication
}
