// Obfuscated static holder of Readium's MediaType factory: y(string) is MediaType(string).
package M3

import org.readium.r2.shared.util.mediatype.MediaType

object a_2 {
    fun y(string: String): MediaType? = MediaType(string)
}
