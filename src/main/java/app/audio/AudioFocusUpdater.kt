/*
 * Diffs an incoming TtsNavigator.Playback against the snapshot kept on player, queues a Media3
 * listener event for each kind of change, flushes them and stores the new snapshot. Then it
 * manages audio focus through player.audioFocusHelper. Focus is reset on STATE_IDLE or on a gain
 * other than AUDIOFOCUS_GAIN. Otherwise it is requested while playWhenReady is set and mode is not
 * 1, using a cached AudioFocusRequest on API 26 and later, or a legacy stream type derived from
 * the usage before that.
 */
package app.audio

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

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
        // Each side of errorChanged becomes null unless it is a failure. A move between two
        // non-failure states, such as ready to ended, compares null with null and queues no error
        // event.
        if (errorChanged) {
            // This kind 0 event reports the new failure, or null when a failure has cleared. It is
            // queued before the kind 1 event under the same event flag.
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
        // Nothing queued above reaches a listener until this flush, which delivers the events in
        // the order they were queued.
        events.flushEvents()
        player.snapshot = state

        // Audio-focus handling.
        val newState = Player.playbackStateFor(state.state)
        val focus = player.audioFocusHelper
        // Focus is dropped when the state is STATE_IDLE or when the gain asked for is not
        // AUDIOFOCUS_GAIN.
        if (newState == Media3Player.STATE_IDLE || focus.focusGain != AudioManager.AUDIOFOCUS_GAIN) {
            focus.reset()
            return
        }
        // A paused playback returns here without calling reset(), so it makes no change to focus.
        if (!state.playWhenReady) {
            return
        }
        // A granted request is recorded below with setState(1); when mode is 1 no new request is
        // made.
        if (focus.mode == 1) {
            return
        }
        var focusGranted = 0
        val audioManager = focus.audioManager
        val focusListener = focus.listener
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and cached on the helper, and later calls reuse it. A
            // focusGain or attributes changed afterwards take effect only once audioFocusRequest
            // is null again.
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
            var legacyStreamType = AudioManager.STREAM_ACCESSIBILITY
            // The STREAM_ACCESSIBILITY default survives only for USAGE_ASSISTANCE_ACCESSIBILITY,
            // whose branch is empty. Any usage not listed, such as USAGE_MEDIA, falls to
            // STREAM_MUSIC.
            when (attributes.usage) {
                C.USAGE_VOICE_COMMUNICATION -> legacyStreamType = AudioManager.STREAM_VOICE_CALL

                C.USAGE_VOICE_COMMUNICATION_SIGNALLING -> legacyStreamType = AudioManager.STREAM_DTMF

                C.USAGE_ALARM -> legacyStreamType = AudioManager.STREAM_ALARM

                C.USAGE_NOTIFICATION, C.USAGE_NOTIFICATION_COMMUNICATION_REQUEST, C.USAGE_NOTIFICATION_COMMUNICATION_INSTANT, C.USAGE_NOTIFICATION_COMMUNICATION_DELAYED, C.USAGE_NOTIFICATION_EVENT -> legacyStreamType = AudioManager.STREAM_NOTIFICATION

                C.USAGE_NOTIFICATION_RINGTONE -> legacyStreamType = AudioManager.STREAM_RING

                C.USAGE_ASSISTANCE_ACCESSIBILITY -> {}

                C.USAGE_ASSISTANCE_SONIFICATION -> legacyStreamType = AudioManager.STREAM_SYSTEM

                else -> legacyStreamType = AudioManager.STREAM_MUSIC
            }
            @Suppress("DEPRECATION")
            focusGranted = audioManager.requestAudioFocus(
                focusListener, legacyStreamType, focus.focusGain
            )
        }
        // AUDIOFOCUS_REQUEST_GRANTED is stored as 1. Every other result is stored as 0.
        focus.setState(
            if (focusGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) 1 else 0
        )
    }
}
