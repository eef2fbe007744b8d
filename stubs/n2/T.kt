// Obfuscated name of media3's Player.Listener: S is onPlayerErrorChanged, P onPlayerError, F
// onPlaybackStateChanged, U onIsPlayingChanged.
package n2

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

typealias T = Player.Listener

fun T.S(error: PlaybackException?) = onPlayerErrorChanged(error)

fun T.P(error: PlaybackException) = onPlayerError(error)

fun T.F(playbackState: Int) = onPlaybackStateChanged(playbackState)

fun T.U(isPlaying: Boolean) = onIsPlayingChanged(isPlaying)
