package menu

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to a menu's dismiss: sets its expanded state to false. */
class ExpandedStateReference(state: MutableState<*>) :
    FunctionReferenceImpl(0, state, MutableState::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (boundReceiver as MutableState<Boolean>).value = false
        return Unit
    }
}
