// Obfuscated name of media3's Util: a is SDK_INT.
package app.state

import androidx.media3.common.util.Util

object y_2 {
    val a: Int get() = Util.SDK_INT
}
