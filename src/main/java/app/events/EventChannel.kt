package app.events

import app.feedback.FlowLifecycleObserver
import app.feedback.SendLambda
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** A screen's one-off events: sent from [sendScope], each received once by the screen observing it. */
@Suppress("UNCHECKED_CAST")
class EventChannel<T>(val channel: Channel<T>, private val sendScope: CoroutineScope) {
    fun send(event: T) {
        sendScope.launch { SendLambda(this@EventChannel as EventChannel<Any?>, event).invoke(this) }
    }

    /** Hands each event to [block] while [lifecycleOwner] is started. */
    fun observe(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit) {
        lifecycleOwner.lifecycle.addObserver(FlowLifecycleObserver(lifecycleOwner, channel.receiveAsFlow(), block as suspend (Any?) -> Unit))
    }
}
