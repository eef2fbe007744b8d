/*
 * Kind 0 turns a list index into an item key; any other kind passes a J9.D's a, b and c, together
 * with entries, to P9.o_2.
 */
package app.bookshelf

import app.book.Book

class EntryFunction(
    val kind: Int,
    val entries: List<*>
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val index = arg as Int
                // A null id falls back to the index, so index 3 with no id is keyed as 3.
                return (entries[index] as Book).id ?: index
            }
            else -> {
                val context = arg as J9.D
                return P9.o_2(context.a, context.b, context.c, entries)
            }
        }
    }
}
