/*
 * Bridges a Readium TtsNavigator to the media3 Player interface. Play, pause and stop go straight
 * to the navigator, and state queries read the navigator's current playback. Coroutines on the
 * main thread watch its playback and settings flows and relay them through the updater classes and
 * eventQueue. The audio focus, noisy-audio and stream-volume helpers share the main-looper handler
 * and are switched off together in release. Most of media3's surface gets fixed empty answers,
 * because a spoken book here is one item with no known length or position.
 */
package app.audio

import android.app.Application
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Size
import androidx.media3.common.util.Util
import app.cover.CoverLoader
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.navigator.media.tts.TtsNavigator
import playerstate.PlayerState
import androidx.media3.common.PlaybackException as Media3PlaybackException
import androidx.media3.common.Player as Media3Player

/**
 * A TTS navigator as a media3 player, for its media session: it plays and pauses, is ready, has
 * ended or failed, tells its listeners of each change (AudioFocusUpdater, PlaybackStateUpdater,
 * StreamVolumeManager), holds the audio focus while it plays, shows the book's title, author and
 * cover as its one media item, and pauses when the audio becomes noisy (headphones pulled out).
 * The commands it leaves unavailable get media3's plain answers.
 */
class Player(context: Context, private val navigator: TtsNavigator) : BasePlayer() {
    /**
     * Main.immediate keeps the collectors on the main thread. SupervisorJob stops one failing
     * child, such as the cover load, from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * One main-looper handler is shared by the noisy-audio watcher and the volume manager.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds this player for PlayerState and StreamVolumeManager, which both receive it along with
     * the handler.
     */
    private val controller = PlaybackController(this)
    private val noisy = PlayerState(context, handler, controller)
    private val volumes = StreamVolumeManager(context.applicationContext as Application, handler, controller)
    /**
     * Starts empty and is replaced once the cover load in init finishes.
     */
    private var metadata = MediaMetadata.EMPTY

    /**
     * The playback last told to the listeners.
     */
    var snapshot: TtsNavigator.Playback = navigator.playback.value

    /**
     * The voice's speed and pitch last told to the listeners.
     */
    var parameters: PlaybackParameters = PlaybackParameters.DEFAULT

    /**
     * The listeners, and the events queued for them.
     */
    val eventQueue = ListenerSet<Media3Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { listener, flags ->
        listener.onEvents(this, Media3Player.Events(flags))
    }

    /**
     * Declared above init, so it is already set when init's first playback collection runs;
     * properties and init run in source order.
     */
    val audioFocusHelper = AudioFocusHelper(context)

    init {
        // Each playback value arms the noisy-audio watcher only while the navigator means to play,
        // then hands the value to AudioFocusUpdater.
        navigator.playback.onEach {
            noisy.setEnabled(it.playWhenReady)
            AudioFocusUpdater(this).update(it)
        }.launchIn(scope)
        navigator.settings.onEach {
            // A null speed or pitch counts as 1.0, so speed 1.5 with no pitch gives
            // PlaybackParameters(1.5f, 1.0f).
            PlaybackStateUpdater(this).update(PlaybackParameters((it.speed ?: 1.0).toFloat(), (it.pitch ?: 1.0).toFloat()))
        }.launchIn(scope)
        scope.launch {
            // metadata is assigned before the event is sent, so a listener that calls
            // getMediaMetadata while handling it sees the cover.
            metadata = CoverLoader(navigator.publication, null, null, null).fetchCover()
            eventQueue.sendEvent(EVENT_MEDIA_METADATA_CHANGED) { it.onMediaMetadataChanged(metadata) }
        }
    }

    /**
     * The audio focus that the player asks for (AUDIOFOCUS_GAIN, for speech) when it plays and
     * gives up when it ends, fails or is released; [mode] is 1 while it holds it. On a loss of the
     * focus it gives it up and pauses.
     */
    inner class AudioFocusHelper(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val focusGain = AudioManager.AUDIOFOCUS_GAIN
        val attributes: AudioAttributes? = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build()
        /**
         * reset passes this to abandonAudioFocusRequest on Android O and later, so it must be set
         * before mode becomes nonzero there.
         */
        var audioFocusRequest: AudioFocusRequest? = null
        /**
         * Only setState changes it; reset reads it to skip abandoning when nothing is held.
         */
        var mode = 0
            private set
        /**
         * Every loss code (permanent, transient, or transient with ducking) is negative, so each
         * one gives up the focus and pauses; gains are ignored.
         */
        val listener = AudioManager.OnAudioFocusChangeListener { change ->
            if (change < 0) {
                reset()
                // Inside this inner class, playWhenReady is the Player's property, so this goes
                // through setPlayWhenReady to navigator.pause().
                playWhenReady = false
            }
        }

        fun setState(state: Int) {
            mode = state
        }

        @Suppress("DEPRECATION")
        fun reset() {
            // Returning at 0 lets both release and a focus loss call reset without abandoning
            // twice.
            if (mode == 0) return
            // On Android O and later the focus is abandoned with the request object; earlier
            // versions abandon by listener.
            if (Util.SDK_INT >= Build.VERSION_CODES.O) audioManager.abandonAudioFocusRequest(audioFocusRequest!!) else audioManager.abandonAudioFocus(listener)
            setState(0)
        }
    }

    /**
     * The navigator's failure as media3's error.
     */
    fun toTtsException(e: TtsNavigator.State.Failure): Media3PlaybackException =
        Media3PlaybackException("The voice failed", null, Media3PlaybackException.ERROR_CODE_UNSPECIFIED)

    /**
     * Callers and listeners are tied to the main looper, the same one eventQueue and handler use.
     */
    override fun getApplicationLooper(): Looper = Looper.getMainLooper()

    override fun addListener(listener: Media3Player.Listener) = eventQueue.add(listener)

    override fun removeListener(listener: Media3Player.Listener) = eventQueue.remove(listener)

    /**
     * Only play/pause, stop, and reading the metadata, current item and timeline are offered; the
     * empty overrides further down stand behind everything else.
     */
    override fun getAvailableCommands(): Media3Player.Commands =
        Media3Player.Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_STOP, COMMAND_GET_METADATA, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE).build()

    /**
     * Reads the navigator's live state rather than snapshot, so the answer can be ahead of what
     * listeners were last told.
     */
    override fun getPlaybackState(): Int = playbackStateFor(navigator.playback.value.state)

    override fun getPlayWhenReady(): Boolean = navigator.playback.value.playWhenReady

    /**
     * True starts or resumes the voice and false pauses it. No event is sent here; listeners hear
     * of the change only when the navigator's playback flow emits.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) navigator.play() else navigator.pause()
    }

    /**
     * Only a Failure state yields an error, and every failure becomes the same message with
     * ERROR_CODE_UNSPECIFIED.
     */
    override fun getPlayerError(): Media3PlaybackException? = (navigator.playback.value.state as? TtsNavigator.State.Failure)?.let(::toTtsException)

    /**
     * Stop only pauses, keeping the navigator and its place, so a later play resumes.
     */
    override fun stop() = navigator.pause()

    /**
     * Cancelling scope before releasing eventQueue stops the playback, settings and cover
     * coroutines from sending events to a released listener set. reset does nothing if no focus is
     * held.
     */
    override fun release() {
        noisy.setEnabled(false)
        volumes.release()
        audioFocusHelper.reset()
        scope.cancel()
        eventQueue.release()
    }

    override fun getPlaybackParameters(): PlaybackParameters = parameters

    override fun getMediaMetadata(): MediaMetadata = metadata

    /**
     * The book, as one media item (its metadata is [getMediaMetadata]).
     */
    override fun getCurrentTimeline(): Timeline = Timeline.RemotableTimeline(
        ImmutableList.of(Timeline.Window().set(navigator, MediaItem.EMPTY, null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, false, false, null, 0, C.TIME_UNSET, 0, 0, 0)),
        ImmutableList.of(Timeline.Period().set(null, navigator, 0, C.TIME_UNSET, 0)),
        intArrayOf(0),
    )

    /**
     * Speech content with media usage, the same attributes AudioFocusHelper builds.
     */
    override fun getAudioAttributes(): AudioAttributes = audioFocusHelper.attributes!!

    /**
     * Muting is handed to StreamVolumeManager whatever the flags.
     */
    override fun setDeviceMuted(muted: Boolean, flags: Int) = volumes.setMuted(muted)

    @Deprecated("Deprecated in media3")
    override fun setDeviceMuted(muted: Boolean) = volumes.setMuted(muted)

    /**
     * Each of these ignores its call, since the matching commands are not in getAvailableCommands.
     * The reads return fixed values: no tracks, no video, full volume.
     */
    override fun prepare() {}
    override fun seekTo(mediaItemIndex: Int, positionMs: Long, seekCommand: Int, isRepeatingCurrentItem: Boolean) {}
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {}
    override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) {}
    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {}
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {}
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) {}
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {}
    override fun getPlaybackSuppressionReason(): Int = PLAYBACK_SUPPRESSION_REASON_NONE
    override fun setRepeatMode(repeatMode: Int) {}
    override fun getRepeatMode(): Int = REPEAT_MODE_OFF
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {}
    override fun getShuffleModeEnabled(): Boolean = false
    override fun isLoading(): Boolean = false
    override fun getSeekBackIncrement(): Long = C.DEFAULT_SEEK_BACK_INCREMENT_MS
    override fun getSeekForwardIncrement(): Long = C.DEFAULT_SEEK_FORWARD_INCREMENT_MS
    override fun getMaxSeekToPreviousPosition(): Long = C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {}
    override fun getCurrentTracks(): Tracks = Tracks.EMPTY
    override fun getTrackSelectionParameters(): TrackSelectionParameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {}
    override fun getPlaylistMetadata(): MediaMetadata = MediaMetadata.EMPTY
    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {}
    override fun getCurrentPeriodIndex(): Int = 0
    override fun getCurrentMediaItemIndex(): Int = 0
    /**
     * Duration stays unknown, matching the timeline's unset window length.
     */
    override fun getDuration(): Long = C.TIME_UNSET
    /**
     * Position is always 0, because the navigator's place in the book is not mapped to
     * milliseconds here.
     */
    override fun getCurrentPosition(): Long = 0
    override fun getBufferedPosition(): Long = 0
    override fun getTotalBufferedDuration(): Long = 0
    override fun isPlayingAd(): Boolean = false
    override fun getCurrentAdGroupIndex(): Int = C.INDEX_UNSET
    override fun getCurrentAdIndexInAdGroup(): Int = C.INDEX_UNSET
    override fun getContentPosition(): Long = 0
    override fun getContentBufferedPosition(): Long = 0
    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}
    override fun setVolume(volume: Float) {}
    override fun getVolume(): Float = 1f
    override fun clearVideoSurface() {}
    override fun clearVideoSurface(surface: Surface?) {}
    override fun setVideoSurface(surface: Surface?) {}
    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}
    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {}
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {}
    override fun setVideoTextureView(textureView: TextureView?) {}
    override fun clearVideoTextureView(textureView: TextureView?) {}
    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN
    override fun getSurfaceSize(): Size = Size.UNKNOWN
    override fun getCurrentCues(): CueGroup = CueGroup.EMPTY_TIME_ZERO
    override fun getDeviceInfo(): DeviceInfo = DeviceInfo.UNKNOWN
    override fun getDeviceVolume(): Int = 0
    override fun isDeviceMuted(): Boolean = false
    @Deprecated("Deprecated in media3")
    override fun setDeviceVolume(volume: Int) {}
    override fun setDeviceVolume(volume: Int, flags: Int) {}
    @Deprecated("Deprecated in media3")
    override fun increaseDeviceVolume() {}
    override fun increaseDeviceVolume(flags: Int) {}
    @Deprecated("Deprecated in media3")
    override fun decreaseDeviceVolume() {}
    override fun decreaseDeviceVolume(flags: Int) {}

    /**
     * Pure mappings from a navigator state, usable with snapshot as well as with the live value.
     */
    companion object {
        /**
         * Whether [snapshot] is playing: ready and set to play.
         */
        fun isPlaying(snapshot: TtsNavigator.Playback): Boolean = snapshot.playWhenReady && playbackStateFor(snapshot.state) == Media3Player.STATE_READY

        /**
         * The media3 playback state of the navigator's [state].
         */
        fun playbackStateFor(state: TtsNavigator.State): Int = when (state) {
            // Failure maps to STATE_IDLE, media3's state for a failed player, and pairs with
            // getPlayerError.
            TtsNavigator.State.Ready -> Media3Player.STATE_READY
            // Buffering stays STATE_BUFFERING, so for isPlaying a buffering snapshot with
            // playWhenReady true is not playing.
            TtsNavigator.State.Buffering -> Media3Player.STATE_BUFFERING
            TtsNavigator.State.Ended -> Media3Player.STATE_ENDED
            TtsNavigator.State.Failure -> Media3Player.STATE_IDLE
        }
    }
}
