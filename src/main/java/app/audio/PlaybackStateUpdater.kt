/*
 * Sends EVENT_PLAYBACK_PARAMETERS_CHANGED at once through sendEvent, but only when the new
 * parameters differ from the player's stored ones, and then stores them.
 */
package app.audio

import listeners.ParametersEvent

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player as Media3Player

internal class PlaybackStateUpdater(private val player: Player) {
    fun update(parameters: PlaybackParameters) {
        if (player.parameters != parameters) {
            player.eventQueue.sendEvent(Media3Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, ParametersEvent(parameters, 3))
        }
        player.parameters = parameters
    }
}
