/*
 * Cold flow that maps each list of search hits to underline decorations and recomputes them when
 * the hits change.
 */
package app.reader2

import android.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import org.readium.r2.navigator.Decoration
import org.readium.r2.shared.publication.Locator

/**
 * The search's hits as red underlines.
 */
class SearchDecorationsFlow(private val hits: Flow<List<Locator>>) : Flow<List<Decoration>> {
    override suspend fun collect(collector: FlowCollector<List<Decoration>>) {
        // Each id is the hit's index in the current list, so the third hit gets "2".
        hits.map { locators -> locators.mapIndexed { index, locator -> Decoration(index.toString(), locator, Decoration.Style.Underline(Color.RED)) } }.collect(collector)
    }
}
