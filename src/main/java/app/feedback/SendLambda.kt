/*
 * Sends one value into an EventChannel and suspends until the channel accepts it.
 */
package app.feedback

import app.events.EventChannel
import kotlinx.coroutines.CoroutineScope

internal class SendLambda(private val target: EventChannel<Any?>, private val value: Any?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        target.channel.send(value)
    }
}
