// Lost name of Readium's read-aloud player event (kind 23): tells a media3
// listener that the playback's playWhenReady changed, at the user's request.
package calls

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import org.readium.navigator.media.tts.TtsNavigator

class PlayWhenReadyListenerCall(kind: Int, private val state: TtsNavigator.Playback) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) =
        listener.onPlayWhenReadyChanged(state.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
}
