package reader

import androidx.compose.ui.input.pointer.PointerInputScope
import app.reader2.EditorFragment
import kotlin.coroutines.Continuation

/**
 * The pointer input of the overlay over the reader's content: it takes every touch, so none
 * reaches the content below while the overlay is shown.
 */
@Suppress("UNCHECKED_CAST")
class OverlayPointerInput(private val fragment: EditorFragment, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    private val block: suspend PointerInputScope.() -> Unit = {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent().changes.forEach { it.consume() }
            }
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as (Any?, Any?) -> Any?)(scope, continuation)
}
