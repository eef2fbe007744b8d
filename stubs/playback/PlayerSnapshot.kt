// Lost name of the read-aloud player's playback (the TTS navigator stand-in's Playback), as
// app/audio's copies read it: error is its state.
package playback

import org.readium.navigator.media.tts.TtsNavigator

typealias PlayerSnapshot = TtsNavigator.Playback

val PlayerSnapshot.error: TtsNavigator.State get() = state
