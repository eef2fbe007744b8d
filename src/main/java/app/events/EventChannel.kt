package app.events

import app.bookdetail.BookDetailState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** The book screen's one-off events: sent from [sendScope], received once by the screen. */
class EventChannel(val channel: Channel<BookDetailState>, private val sendScope: CoroutineScope) {
    fun send(event: BookDetailState) {
        sendScope.launch { channel.send(event) }
    }
}
