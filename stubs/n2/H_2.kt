// Obfuscated name of media3's MediaMetadata; H_2(builder) is the builder's build().
package n2

import Z8.a_2
import androidx.media3.common.MediaMetadata

typealias H_2 = MediaMetadata

fun H_2(builder: a_2): MediaMetadata = builder.build()
