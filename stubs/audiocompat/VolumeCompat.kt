// Lost name of Readium's copy of media3's stream volume helper: the volume of a stream.
package audiocompat

import android.media.AudioManager

object VolumeCompat {
    fun getStreamVolume(audioManager: AudioManager, streamType: Int): Int = audioManager.getStreamVolume(streamType)
}
