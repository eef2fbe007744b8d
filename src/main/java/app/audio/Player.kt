package app.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaMetadata
import app.cover.CoverLoader
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.navigator.media.tts.TtsNavigator
import playerstate.PlayerState

/**
 * A TTS navigator as a media3 player, for its media session: it plays and pauses, is ready or has
 * ended, shows the book's title, author and cover, and pauses when the audio becomes noisy
 * (headphones pulled out).
 */
class Player(context: Context, private val navigator: TtsNavigator) : SimpleBasePlayer(Looper.getMainLooper()) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val noisy = PlayerState(context, Handler(Looper.getMainLooper()), PlaybackController(this))
    private var metadata = MediaMetadata.EMPTY

    init {
        navigator.playback.onEach {
            noisy.setEnabled(it.playWhenReady)
            invalidateState()
        }.launchIn(scope)
        scope.launch {
            metadata = CoverLoader(navigator.publication, null, null, null).fetchCover()
            invalidateState()
        }
    }

    override fun getState(): State =
        State.Builder()
            .setAvailableCommands(androidx.media3.common.Player.Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_STOP, COMMAND_GET_METADATA).build())
            .setPlaylist(listOf(MediaItemData.Builder(navigator).setMediaMetadata(metadata).build()))
            .setPlaybackState(if (navigator.playback.value.state == TtsNavigator.State.Ended) STATE_ENDED else STATE_READY)
            .setPlayWhenReady(navigator.playback.value.playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .build()

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        if (playWhenReady) navigator.play() else navigator.pause()
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        navigator.pause()
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        noisy.setEnabled(false)
        scope.cancel()
        return Futures.immediateVoidFuture()
    }
}
