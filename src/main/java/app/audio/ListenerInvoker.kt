package app.audio

import androidx.media3.common.util.ListenerSet
import org.readium.navigator.media.tts.TtsNavigator
import androidx.media3.common.Player as Media3Player

// Delivers one of several listener callbacks, selected by kind.
internal class ListenerInvoker(
    private val owner: Player,
    private val state: TtsNavigator.Playback,
    private val kind: Int
) : ListenerSet.Event<Media3Player.Listener> {

    /**
     * Defaults to kind 0.
     */
    constructor(state: TtsNavigator.Playback, owner: Player) : this(owner, state, 0)

    override fun invoke(listener: Media3Player.Listener) {
        when (kind) {
            0 -> {
                // States that are not a failure are passed on as null.
                val e = state.state as? TtsNavigator.State.Failure
                listener.onPlayerErrorChanged(if (e != null) owner.toTtsException(e) else null)
            }

            1 -> {
                // Throws ClassCastException unless state.state is a failure. update() only queues
                // kind 1 in that case.
                listener.onPlayerError(owner.toTtsException(state.state as TtsNavigator.State.Failure))
            }

            2 -> {
                listener.onPlaybackStateChanged(Player.playbackStateFor(state.state))
            }

            else -> {
                listener.onIsPlayingChanged(Player.isPlaying(state))
            }
        }
    }
}
