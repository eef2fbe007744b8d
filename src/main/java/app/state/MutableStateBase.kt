package app.state

import app.reader.settings.MutableState

/**
 * A setting read and written through the reader's preferences editor: [primary] gives the value
 * the user chose (null when none), [fallback] the value in effect, [effective] whether the setting
 * applies to this book, and [update] stores a new value (null clears it).
 */
open class MutableStateBase(
    @JvmField val primary: () -> Any?,
    @JvmField val fallback: () -> Any?,
    @JvmField val effective: () -> Any?,
    @JvmField val update: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : MutableState {
    override fun getValue(): Any? = primary()

    override fun getEffectiveValue(): Any? = fallback()

    override fun isEffective(): Boolean = effective() as Boolean

    override fun set(value: Any?) = update(value)
}
