package app.common

import app.reader.settings.MutableState

/**
 * A setting that reads and writes [state] through two mappings: [fromState] for the values read,
 * [toState] for the value set.
 */
open class SettingStateBase(
    private val state: MutableState,
    private val fromState: (Any?) -> Any?,
    private val toState: (Any?) -> Any?,
) : MutableState {
    open fun getState(): MutableState = state

    override fun getValue(): Any? = fromState(state.value)

    override fun getEffectiveValue(): Any? = fromState(state.effectiveValue)

    override fun isEffective(): Boolean = state.isEffective

    override fun set(value: Any?) = state.set(toState(value))
}
