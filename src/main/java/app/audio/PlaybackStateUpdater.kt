package app.audio

import listeners.ParametersEvent

import n2.O_2

import app.state.f

internal class PlaybackStateUpdater(private val player: Player) {
    fun update(state: O_2) {
        val currentParameters = player.parameters
        // The event fires only on a change. The new value is stored either way.
        if (currentParameters != state) {
            player.eventQueue.f(12, ParametersEvent(state, 3))
        }
        player.parameters = state
    }
}
