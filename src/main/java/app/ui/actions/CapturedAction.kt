package app.ui.actions

/**
 * A merged click action, chosen by kind. Kind 3, a menu entry's click: dismisses the menu, then
 * calls the entry's two actions. Its other kinds are not in the tree.
 */
class CapturedAction(
    private val p0: Any?,
    private val p1: Any?,
    @Suppress("unused") private val p2: Any?,
    private val p3: Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (p0 as () -> Any?)()
        (p1 as () -> Any?)()
        (p3 as () -> Any?)()
    }
}
