package app.callbacks

/** Keys of the library list's rows: kind 2, a folder row's key is its folder. */
class ListKey(@Suppress("unused") private val kind: Int, private val entries: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = entries[index as Int]
}
