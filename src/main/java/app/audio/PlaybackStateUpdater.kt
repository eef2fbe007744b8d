package app.audio

import listeners.ParametersEvent

import androidx.media3.common.PlaybackParameters

import app.state.f

internal class PlaybackStateUpdater(private val player: Player) {
    fun update(state: PlaybackParameters) {
        val currentParameters = player.parameters
        // The event fires only on a change. The new value is stored either way.
        if (currentParameters != state) {
            player.eventQueue.f(12, ParametersEvent(state, 3))
        }
        player.parameters = state
    }
}
