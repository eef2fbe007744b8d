/*
 * Captures option so that a later click can pass it to onSelect. kind is not read.
 */
package settings

/** Kind 13: chooses [option] through [onSelect]. */
class SelectOptionAction(@Suppress("unused") private val kind: Int, private val onSelect: (Any?) -> Any?, private val option: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}
