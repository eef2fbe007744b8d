// Obfuscated name of media3's ListenerSet.Event. The members of the ListenerSet that sends them
// (c, queueEvent; b, flushEvents; f, sendEvent) are reached only through app.audio.Player's eventQueue.
package app.state

import androidx.media3.common.util.ListenerSet

typealias k_2<T> = ListenerSet.Event<T>

fun <T : Any> ListenerSet<T>.c(eventFlag: Int, event: ListenerSet.Event<T>) = queueEvent(eventFlag, event)

fun <T : Any> ListenerSet<T>.b() = flushEvents()

fun <T : Any> ListenerSet<T>.f(eventFlag: Int, event: ListenerSet.Event<T>) = sendEvent(eventFlag, event)
