// Obfuscated name of media3's PlaybackParameters.
package n2

import androidx.media3.common.PlaybackParameters

typealias O_2 = PlaybackParameters
