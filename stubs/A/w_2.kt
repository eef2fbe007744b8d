// Obfuscated outlined Compose sequence: close the open group, open a replace group keyed key, read its slot.
package A

import a0.G
import a0.R
import a0.p
import androidx.compose.runtime.Composer

object w_2 {
    @JvmStatic
    fun g(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.p(isNode)
        composer.R(key)
        return composer.G()
    }
}
