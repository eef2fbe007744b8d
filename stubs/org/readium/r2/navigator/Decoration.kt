// Stand-in for Readium's Decoration: a style (a highlight or an underline of a tint, or the app's own) put on the text at a locator.
package org.readium.r2.navigator

import org.readium.r2.shared.publication.Locator

data class Decoration(val id: String, val locator: Locator, val style: Style) {
    interface Style {
        data class Highlight(val tint: Int, val isActive: Boolean = false) : Style

        data class Underline(val tint: Int, val isActive: Boolean = false) : Style
    }
}
