/*
 * Iterates a tree of nested arrays in both directions. path holds the nodes from the root at
 * path[0] down to the leaf at path[height - 1] that holds the current element, which is read with
 * q and 0x1f. next() and previous() move q and call alignPath to keep path in step.
 */
package app.collections.persistent

import java.util.NoSuchElementException

import e0.a_2
import p3.w_2

class PersistentVectorLeafIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : a_2<E>(index, size, 1) {

    var height = 0
    var path: Array<Any?>

    var atLeafStart = false

    init {
        this.height = height
        this.path = arrayOfNulls(height)
        // When starting at the end, the path is filled for the element before it. atLeafStart then
        // lets the first previous() read that leaf without realigning.
        this.atLeafStart = index == size
        this.path[0] = root
        fillPath(index - if (atLeafStart) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): E = (path[this.height - 1] as Array<E>)[q and 0x1f]

    // Walks down from level fromIndex, storing the node that holds index at each level.
    fun fillPath(index: Int, fromIndex: Int) {
        var level = fromIndex
        val height = this.height
        var shift = 5 * (height - level)
        while (level < height) {
            path[level] = (path[level - 1] as Array<Any?>)[w_2.e(index, shift)]
            shift -= 5
            level += 1
        }
    }

    // Refills only the levels whose node changed after stepping past a node boundary.
    fun alignPath(direction: Int) {
        var atLeaf = 0
        while (w_2.e(q, atLeaf) == direction) {
            atLeaf += 5
        }
        if (atLeaf > 0) {
            val level = this.height - 1 - atLeaf / 5
            fillPath(index = q, fromIndex = level + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        q += 1
        // Reaching r skips alignPath and leaves path on the last leaf, matching the state the
        // constructor sets up for index == size.
        if (q == r) {
            atLeafStart = true
            return element
        }
        alignPath(0)
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        q -= 1
        if (atLeafStart) {
            atLeafStart = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }
}
