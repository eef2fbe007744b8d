/*
 * When the system broadcasts ACTION_AUDIO_BECOMING_NOISY, onReceive posts this object to the
 * handler. run() then clears the player's playWhenReady if PlayerState reports it set.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler

import playerstate.PlayerState

class NoisyAudioReceiver(
    private val state: PlayerState,
    private val handler: Handler,
    private val playback: PlaybackController
) : BroadcastReceiver(), Runnable {

    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            handler.post(this)
        }
    }

    override fun run() {
        if (state.playWhenReady) {
            playback.player.playWhenReady = false
        }
    }
}
