// Lost name of Readium's read-aloud player event: tells a media3 listener the device's new volume
// and mute state.
package listeners

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class StreamVolumeChanged(private val volume: Int, private val muted: Boolean) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onDeviceVolumeChanged(volume, muted)
}
