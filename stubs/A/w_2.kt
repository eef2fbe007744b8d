// A Compose sequence that the code calls as one: close the open group, open a replace group keyed key, read its slot.
package A

import androidx.compose.runtime.Composer

object w_2 {
    @JvmStatic
    fun g(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
