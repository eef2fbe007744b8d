package app.audio

import android.media.AudioFocusRequest

import calls.PlayWhenReadyListenerCall

import playback.PlaybackException
import playback.PlayerSnapshot
import playback.error

import app.state.y_2
import app.state.b
import app.state.c

internal class AudioFocusUpdater(private val player: Player) {
    fun update(state: PlayerSnapshot) {
        val previous = player.snapshot

        // Snapshot diffing + listener dispatch.
        val errorChanged = (previous.error as? PlaybackException) != (state.error as? PlaybackException)
        val events = player.eventQueue
        if (errorChanged) {
            events.c(10, ListenerInvoker(state, player))
            if (state.error is PlaybackException) {
                events.c(10, ListenerInvoker(player, state, kind = 1))
            }
        }
        if (previous.error != state.error) {
            events.c(4, ListenerInvoker(player, state, kind = 2))
        }
        val playWhenReadyChanged = previous.playWhenReady != state.playWhenReady
        if (playWhenReadyChanged) {
            events.c(5, PlayWhenReadyListenerCall(23, state))
        }
        val isPlayingChanged = Player.isPlaying(previous) != Player.isPlaying(state)
        if (isPlayingChanged) {
            events.c(7, ListenerInvoker(player, state, kind = 3))
        }
        // The queued events are flushed before snapshot is replaced. Every comparison must read
        // previous before this point.
        events.b()
        player.snapshot = state

        // Audio-focus handling.
        val newState = Player.playbackStateFor(state.error)
        val focus = player.audioFocusHelper
        // Focus is dropped when the state is 1 or when the gain asked for is not AUDIOFOCUS_GAIN.
        if (newState == 1 || focus.focusGain != 1) {
            focus.reset()
            return
        }
        if (!state.playWhenReady) {
            return
        }
        // Mode 1 leaves focus as it is.
        if (focus.mode == 1) {
            return
        }
        var focusGranted = 0
        val audioManager = focus.audioManager
        val focusListener = focus.listener
        if (y_2.a >= 26) {
            // The request is built once and cached, and later calls reuse it.
            if (focus.audioFocusRequest == null) {
                val request = AudioFocusRequest.Builder(focus.focusGain)
                val attributes = focus.attributes
                    ?: throw IllegalStateException("Required value was null.")
                val usage = attributes.a
                // With usage 1, the request asks to pause instead of duck.
                request.setWillPauseWhenDucked(usage == 1)
                request.setOnAudioFocusChangeListener(focusListener)
                request.setAudioAttributes(attributes.b().a)
                focus.audioFocusRequest = request.build()
            }
            val requestObj = focus.audioFocusRequest
                ?: throw UninitializedPropertyAccessException("lateinit property audioFocusRequest has not been initialized")
            focusGranted = audioManager.requestAudioFocus(requestObj)
        } else {
            val attributes = focus.attributes
                ?: throw IllegalStateException("Required value was null.")
            // Maps the attributes to the legacy stream type used by the pre-26 focus API.
            var legacyStreamType = 10
            when (attributes.c) {
                2 -> legacyStreamType = 0

                3 -> legacyStreamType = 8

                4 -> legacyStreamType = 4

                5, 7, 8, 9, 10 -> legacyStreamType = 5

                6 -> legacyStreamType = 2

                11 -> {}

                13 -> legacyStreamType = 1

                else -> legacyStreamType = 3
            }
            @Suppress("DEPRECATION")
            focusGranted = audioManager.requestAudioFocus(
                focusListener, legacyStreamType, focus.focusGain
            )
        }
        // requestAudioFocus returns 1 for AUDIOFOCUS_REQUEST_GRANTED. Every other result is stored
        // as 0.
        focus.setState(
            if (focusGranted == 1) 1 else 0
        )
    }
}
