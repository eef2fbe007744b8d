package app.reader.settings

import app.state.MutableStateBase

/**
 * A number setting: its value stays in [range], and [adjuster] gives the value a step up or down.
 */
class SortableHolder(
    primary: () -> Any?,
    fallback: () -> Any?,
    effective: () -> Any?,
    update: (Any?) -> Unit,
    @JvmField val range: ClosedFloatingPointRange<Double>,
    @JvmField val adjuster: NumericAdjuster,
) : MutableStateBase(primary, fallback, effective, update, 7), SettingState {
    override fun set(value: Any?) = super.set((value as Double?)?.coerceIn(range))
}
