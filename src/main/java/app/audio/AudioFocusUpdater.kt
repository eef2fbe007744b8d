package app.audio

import android.media.AudioFocusRequest

import calls.PlayWhenReadyListenerCall

import androidx.media3.common.C
import androidx.media3.common.util.Util
import org.readium.navigator.media.tts.TtsNavigator
import androidx.media3.common.Player as Media3Player

internal class AudioFocusUpdater(private val player: Player) {
    fun update(state: TtsNavigator.Playback) {
        val previous = player.snapshot

        // Snapshot diffing + listener dispatch.
        val errorChanged = (previous.state as? TtsNavigator.State.Failure) != (state.state as? TtsNavigator.State.Failure)
        val events = player.eventQueue
        if (errorChanged) {
            events.queueEvent(Media3Player.EVENT_PLAYER_ERROR, ListenerInvoker(state, player))
            if (state.state is TtsNavigator.State.Failure) {
                events.queueEvent(Media3Player.EVENT_PLAYER_ERROR, ListenerInvoker(player, state, kind = 1))
            }
        }
        if (previous.state != state.state) {
            events.queueEvent(Media3Player.EVENT_PLAYBACK_STATE_CHANGED, ListenerInvoker(player, state, kind = 2))
        }
        val playWhenReadyChanged = previous.playWhenReady != state.playWhenReady
        if (playWhenReadyChanged) {
            events.queueEvent(Media3Player.EVENT_PLAY_WHEN_READY_CHANGED, PlayWhenReadyListenerCall(23, state))
        }
        val isPlayingChanged = Player.isPlaying(previous) != Player.isPlaying(state)
        if (isPlayingChanged) {
            events.queueEvent(Media3Player.EVENT_IS_PLAYING_CHANGED, ListenerInvoker(player, state, kind = 3))
        }
        // The queued events are flushed before snapshot is replaced. Every comparison must read
        // previous before this point.
        events.flushEvents()
        player.snapshot = state

        // Audio-focus handling.
        val newState = Player.playbackStateFor(state.state)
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
        if (Util.SDK_INT >= 26) {
            // The request is built once and cached, and later calls reuse it.
            if (focus.audioFocusRequest == null) {
                val request = AudioFocusRequest.Builder(focus.focusGain)
                val attributes = focus.attributes
                    ?: throw IllegalStateException("Required value was null.")
                val contentType = attributes.contentType
                // Speech asks to pause instead of duck.
                request.setWillPauseWhenDucked(contentType == C.AUDIO_CONTENT_TYPE_SPEECH)
                request.setOnAudioFocusChangeListener(focusListener)
                request.setAudioAttributes(attributes.audioAttributesV21.audioAttributes)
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
            when (attributes.usage) {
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
