package playerstate

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import app.audio.NoisyAudioReceiver
import app.audio.PlaybackController

/**
 * Listens for the audio becoming noisy (headphones pulled out) while the player plays.
 */
class PlayerState(context: Context, handler: Handler, controller: PlaybackController) {
    private val context = context.applicationContext
    private val receiver = NoisyAudioReceiver(this, handler, controller)

    /**
     * True while the receiver is registered, that is while the player is set to play.
     */
    var playWhenReady = false
        private set

    fun setEnabled(enabled: Boolean) {
        if (enabled && !playWhenReady) {
            context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            playWhenReady = true
        } else if (!enabled && playWhenReady) {
            context.unregisterReceiver(receiver)
            playWhenReady = false
        }
    }
}
