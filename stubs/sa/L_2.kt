// Obfuscated static holder of Readium's Url factory: d(string) is Url(string).
package sa

import org.readium.r2.shared.util.Url

object L_2 {
    fun d(value: String): Url? = Url(value)
}
