/*
 * Tracks the volume and mute state of one stream, STREAM_MUSIC, for a PlaybackController. Both
 * values are read at construction, and a receiver for the volume-changed broadcast is registered.
 * refreshVolumeState() re-reads both and sends EVENT_DEVICE_VOLUME_CHANGED to the controller's
 * player only when either differs from the cached pair. setMuted() changes the stream and then
 * refreshes, and release() unregisters the receiver.
 */
package app.audio

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler

import audiocompat.VolumeCompat

import listeners.StreamVolumeChanged

import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.common.Player as Media3Player

import receivers.VolumeChangeReceiver

class StreamVolumeManager(
    application: Application,
    private val handler: Handler,
    private val listener: PlaybackController
) {

    private val context: Context = application.applicationContext
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var streamType = AudioManager.STREAM_MUSIC

    private var volume: Int = VolumeCompat.getStreamVolume(audioManager, streamType)
    /**
     * Before API 23 there is no isStreamMute, so a volume of 0 counts as muted.
     */
    private var muted: Boolean = if (Util.SDK_INT >= Build.VERSION_CODES.M) audioManager.isStreamMute(streamType) else {
        VolumeCompat.getStreamVolume(audioManager, streamType) == 0
    }

    private var volumeReceiver: VolumeChangeReceiver? = null

    init {
        val receiver = VolumeChangeReceiver(3, this)
        try {
            context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
            volumeReceiver = receiver
        } catch (e: RuntimeException) {
            // A failed registration is only logged. volumeReceiver stays null, so release() has
            // nothing to unregister.
            Log.w("StreamVolumeManager", "Error registering stream volume receiver", e)
        }
    }

    fun getMinVolume(): Int = if (Util.SDK_INT >= Build.VERSION_CODES.P) audioManager.getStreamMinVolume(streamType) else 0

    fun refreshVolumeState() {
        val newVolume = VolumeCompat.getStreamVolume(audioManager, streamType)
        val newMuted = if (Util.SDK_INT >= Build.VERSION_CODES.M) audioManager.isStreamMute(streamType) else {
            VolumeCompat.getStreamVolume(audioManager, streamType) == 0
        }
        // Volume 5 unmuted followed by volume 5 muted still sends an event, since a change in
        // either field is enough. An unchanged pair sends nothing.
        if (volume != newVolume || muted != newMuted) {
            volume = newVolume
            muted = newMuted
            listener.player.eventQueue.sendEvent(Media3Player.EVENT_DEVICE_VOLUME_CHANGED, StreamVolumeChanged(newVolume, newMuted))
        }
    }

    fun setMuted(muted: Boolean) {
        if (Util.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(streamType, if (muted) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI)
        } else {
            @Suppress("DEPRECATION")
            audioManager.setStreamMute(streamType, muted)
        }
        // Re-reading here lets listeners see the new mute state from this call, provided the
        // refresh finds a change.
        refreshVolumeState()
    }

    /** Stops listening for volume changes; the player calls it when it is released. */
    fun release() {
        volumeReceiver?.let { context.unregisterReceiver(it) }
        volumeReceiver = null
    }
}
