package app.reader2

import kotlin.coroutines.Continuation
import org.readium.r2.shared.publication.Locator

/**
 * Saves each place the reader's navigator reaches as the book's progression.
 */
class FlowActionLambda(private val reader: EditorFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (Locator) -> Unit {
    override suspend fun invoke(locator: Locator) {
        reader.viewModel.saveProgression(locator)
    }
}
