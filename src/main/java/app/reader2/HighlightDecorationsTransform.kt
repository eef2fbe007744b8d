package app.reader2

import app.book.Highlight
import org.readium.r2.navigator.Decoration

/**
 * The highlights as decorations of their tints, the one [selected] active.
 */
class HighlightDecorationsTransform : suspend (List<Highlight>, Long?) -> List<Decoration> {
    override suspend fun invoke(highlights: List<Highlight>, selected: Long?): List<Decoration> =
        highlights.map { Decoration("${it.id}-highlight", it.toLocator(), Decoration.Style.Highlight(it.tint, it.id == selected)) }
}
