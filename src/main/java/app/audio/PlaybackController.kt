package app.audio

/**
 * Hands the audio's events (noisy audio) on to the [player].
 */
class PlaybackController(@JvmField val player: Player)
