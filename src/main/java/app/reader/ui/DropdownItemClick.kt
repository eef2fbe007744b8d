package app.reader.ui

/** A menu item's click: selects [item], then dismisses the menu. */
class DropdownItemClick(
    private val dismiss: () -> Any?,
    private val select: (Any?) -> Any?,
    private val item: Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        select(item)
        dismiss()
    }
}
