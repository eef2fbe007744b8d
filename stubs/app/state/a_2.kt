// Obfuscated name of media3's Log: m(message, throwable) is w with the caller's tag (StreamVolumeManager's).
package app.state

import androidx.media3.common.util.Log

object a_2 {
    fun m(message: String, throwable: Throwable) = Log.w("StreamVolumeManager", message, throwable)
}
