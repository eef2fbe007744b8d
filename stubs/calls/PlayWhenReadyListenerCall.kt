// Lost name of Readium's read-aloud player event (a merged lambda; kind 23): tells a media3
// listener that the playback's playWhenReady changed, at the user's request.
package calls

import androidx.media3.common.Player
import app.state.k_2
import playback.PlayerSnapshot

class PlayWhenReadyListenerCall(kind: Int, private val state: PlayerSnapshot) : k_2<Player.Listener> {
    override fun invoke(listener: Player.Listener) =
        listener.onPlayWhenReadyChanged(state.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
}
