// Obfuscated name of media3's MediaMetadata.Builder, whose fields the library keeps private: a
// title, b artist, m artwork URI, n track number, o total track count, e(bytes, type) artwork data.
package Z8

import android.net.Uri
import androidx.media3.common.MediaMetadata

class a_2 {
    var a: CharSequence? = null
    var b: CharSequence? = null
    var m: Uri? = null
    var n: Int? = null
    var o: Int? = null
    private var artwork: ByteArray? = null
    private var artworkType: Int? = null

    fun e(data: ByteArray, pictureType: Int) {
        artwork = data
        artworkType = pictureType
    }

    fun build(): MediaMetadata =
        MediaMetadata.Builder()
            .setTitle(a)
            .setArtist(b)
            .setArtworkUri(m)
            .setTrackNumber(n)
            .setTotalTrackCount(o)
            .setArtworkData(artwork, artworkType)
            .build()
}
