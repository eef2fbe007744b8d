package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ChannelLoopLambda(private val source: MiscUtilsSource) {
    /**
     * The loop ends only once the channel is closed and drained.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs each queued runner to completion before taking the next one
        for (runner in source.channel) {
            coroutineScope { CollectorLambda(runner).invoke(this) }
        }
    }
}
