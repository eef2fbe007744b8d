package reader

import org.readium.r2.navigator.Decoration

/**
 * The style of a decoration that shows a page number, [label], in the text.
 */
data class PageNumberStyle(val label: String) : Decoration.Style
