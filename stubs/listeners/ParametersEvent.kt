// Lost name of Readium's read-aloud player event (kind 3): tells a media3
// listener the new playback parameters.
package listeners

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class ParametersEvent(private val parameters: PlaybackParameters, kind: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onPlaybackParametersChanged(parameters)
}
