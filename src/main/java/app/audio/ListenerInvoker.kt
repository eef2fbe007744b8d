package app.audio

import n2.T
import n2.S
import n2.P
import n2.F
import n2.U

import playback.PlaybackException
import playback.PlayerSnapshot
import playback.error

import app.state.k_2

// Delivers one of several listener callbacks, selected by kind.
internal class ListenerInvoker(
    private val owner: Player,
    private val state: PlayerSnapshot,
    private val kind: Int
) : k_2<T> {

    /**
     * Defaults to kind 0.
     */
    constructor(state: PlayerSnapshot, owner: Player) : this(owner, state, 0)

    override fun invoke(listener: T) {
        when (kind) {
            0 -> {
                // Errors that are not PlaybackException are passed on as null.
                val e = state.error as? PlaybackException
                listener.S(if (e != null) owner.toTtsException(e) else null)
            }

            1 -> {
                // Throws ClassCastException unless state.error is PlaybackException. update() only
                // queues kind 1 in that case.
                listener.P(owner.toTtsException(state.error as PlaybackException))
            }

            2 -> {
                listener.F(Player.playbackStateFor(state.error))
            }

            else -> {
                listener.U(Player.isPlaying(state))
            }
        }
    }
}
