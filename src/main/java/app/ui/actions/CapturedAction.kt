package app.ui.actions

/**
 * A menu entry's click (kind 3): dismisses the menu, then calls the entry's two actions.
 */
class CapturedAction(
    private val dismiss: Any?,
    private val onEntryClick: Any?,
    @Suppress("unused") private val entry: Any?,
    private val onEntryAction: Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dismiss as () -> Any?)()
        (onEntryClick as () -> Any?)()
        (onEntryAction as () -> Any?)()
    }
}
