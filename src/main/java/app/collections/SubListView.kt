/*
 * Exposes a window of a PersistentList without copying it: get adds offset to each index, and
 * subList builds another view over the same source.
 */
package app.collections

import app.collections.persistent.PersistentList

import n2.m

class SubListView(
    val source: PersistentList<Any?>,
    val offset: Int,
    endExclusive: Int
) : M5.d_2(), ListAccess {

    init {
        m.e(offset, endExclusive, source.d())
    }

    val length: Int = endExclusive - offset

    override fun d(): Int {
        return length
    }

    override fun get(index: Int): Any? {
        m.c(index, length)
        return source[index + offset]
    }

    override fun subList(startIndex: Int, endIndex: Int): List<Any?> {
        m.e(startIndex, endIndex, length)
        // Offsets add up, so a view at offset 2 given subList(1, 3) reads source indexes 3 and 4.
        return SubListView(source, startIndex + offset, endIndex + offset)
    }
}
