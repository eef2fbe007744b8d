package app.audio

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler

import audiocompat.VolumeCompat

import listeners.StreamVolumeChanged

import app.state.a_2
import app.state.y_2
import app.state.f

import receivers.RoomSimpleQuery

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
     * isStreamMute exists from API 23; below that, mute is taken to mean volume 0.
     */
    private var muted: Boolean = if (y_2.a >= 23) audioManager.isStreamMute(streamType) else {
        VolumeCompat.getStreamVolume(audioManager, streamType) == 0
    }

    private var volumeReceiver: RoomSimpleQuery? = null

    init {
        val receiver = RoomSimpleQuery(3, this)
        // If registration fails, the manager still works and volumeReceiver stays null.
        try {
            context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
            volumeReceiver = receiver
        } catch (e: RuntimeException) {
            a_2.m("Error registering stream volume receiver", e)
        }
    }

    fun getMinVolume(): Int = if (y_2.a >= 28) audioManager.getStreamMinVolume(streamType) else 0

    fun refreshVolumeState() {
        val newVolume = VolumeCompat.getStreamVolume(audioManager, streamType)
        val newMuted = if (y_2.a >= 23) audioManager.isStreamMute(streamType) else {
            VolumeCompat.getStreamVolume(audioManager, streamType) == 0
        }
        // Listeners hear only real changes, and both fields are stored before the event goes out.
        if (volume != newVolume || muted != newMuted) {
            volume = newVolume
            muted = newMuted
            listener.player.eventQueue.f(30, StreamVolumeChanged(newVolume, newMuted))
        }
    }

    fun setMuted(muted: Boolean) {
        if (y_2.a >= 23) {
            // ADJUST_MUTE and ADJUST_UNMUTE with FLAG_SHOW_UI. Below 23 the older setStreamMute
            // call is used.
            audioManager.adjustStreamVolume(streamType, if (muted) -100 else 100, 1)
        } else {
            @Suppress("DEPRECATION")
            audioManager.setStreamMute(streamType, muted)
        }
        // Reads the result back so listeners get the new state.
        refreshVolumeState()
    }

    /** Stops listening for volume changes; the player calls it when it is released. */
    fun release() {
        volumeReceiver?.let { context.unregisterReceiver(it) }
        volumeReceiver = null
    }
}
