// Lost name of the read-aloud player's failed state (the TTS navigator stand-in's State.Failure).
package playback

import org.readium.navigator.media.tts.TtsNavigator

typealias PlaybackException = TtsNavigator.State.Failure
