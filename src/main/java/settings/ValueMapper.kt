package settings

import org.readium.r2.shared.util.Language

/** Value mappers picked by [kind]: 0 is the language row's label, 2 DelayedAppearance's slide-in offset: from a full height above. */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Only the null choice gives "Unknown"; otherwise the language's name as the device shows it.
        0 -> (value as Language?)?.locale?.displayName ?: "Unknown"
        else -> -(value as Int)
    }
}
