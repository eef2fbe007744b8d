package app.reader2

import kotlinx.coroutines.flow.MutableStateFlow
import org.readium.navigator.media.tts.TtsNavigator

/**
 * What a visual book needs to be read aloud: the media session's [stateStore] and the voice's
 * [preferences].
 */
class ReadingPosition(@JvmField val stateStore: ReaderStateStore) {
    val preferences = MutableStateFlow(TtsNavigator.Preferences())
}
