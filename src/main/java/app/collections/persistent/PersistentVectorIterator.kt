/*
 * Iterates a d_2 in both directions and applies add, remove and set to it. Indices below a size
 * rounded down from vector.w go through a PersistentVectorLeafIterator over the tree at vector.u,
 * and later ones are read from vector.v. After each mutation, r, modCount and the leaf iterator
 * are refreshed. checkForComodification throws whenever vector.j() no longer matches modCount.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

import e0.a_2
import app.collections.persistent.d_2

class PersistentVectorIterator<E>(
    val vector: d_2<E>,
    index: Int
) : a_2<E>(index, vector.d(), 1) {

    var modCount = vector.j()
    var leaf: PersistentVectorLeafIterator<E>? = null
    /**
     * -1 means there is no element to remove or set. add and remove reset it, so two removes in a
     * row throw.
     */
    var lastReturnedIndex = -1

    init {
        resetLeaf()
    }

    override fun add(element: E) {
        checkForComodification()
        vector.add(q, element)
        q += 1
        r = vector.d()
        modCount = vector.j()
        lastReturnedIndex = -1
        resetLeaf()
    }

    fun checkForComodification() {
        if (modCount != vector.j()) throw ConcurrentModificationException()
    }

    // Re-creates or re-targets the trie iterator so it matches the builder's current root.
    fun resetLeaf() {
        val root = vector.u
        if (root == null) {
            leaf = null
            return
        }
        // Rounds w - 1 down to a multiple of 32: w = 70 gives 64, w = 33 gives 32, and w = 32
        // gives 0.
        val requestedSize = (vector.w - 1) and 0x1f.inv()
        val adjustedIndex = if (q > requestedSize) requestedSize else q
        val height = (vector.s / 5) + 1
        val current = leaf
        if (current == null) {
            leaf = PersistentVectorLeafIterator(root, adjustedIndex, requestedSize, height)
        } else {
            current.q = adjustedIndex
            current.r = requestedSize
            current.height = height
            if (current.path.size < height) {
                current.path = arrayOfNulls(height)
            }
            current.path[0] = root
            val atStart = adjustedIndex == requestedSize
            current.atLeafStart = atStart
            current.fillPath(adjustedIndex - if (atStart) 1 else 0, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        val next = q
        lastReturnedIndex = next
        val leafIterator = leaf
        return if (leafIterator == null) {
            q = next + 1
            vector.v[next] as E
        } else if (leafIterator.hasNext()) {
            q += 1
            leafIterator.next()
        } else {
            // With the leaf iterator exhausted, the index is offset by its r: r = 64 and q = 65
            // read vector.v[1].
            vector.v[(q++) - leafIterator.r] as E
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): E {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        val previous = q - 1
        lastReturnedIndex = previous
        val leafIterator = leaf
        return if (leafIterator == null) {
            q -= 1
            vector.v[q] as E
        } else {
            val leafSize = leafIterator.r
            // The leaf iterator is left in place while vector.v is read, so when q falls back to
            // leafSize it resumes at its end. With leafSize 64 and q 65, this reads vector.v[0].
            if (q > leafSize) {
                q -= 1
                vector.v[q - leafSize] as E
            } else {
                q -= 1
                leafIterator.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        val lastIndex = lastReturnedIndex
        if (lastIndex == -1) throw IllegalStateException()
        vector.e(lastIndex)
        // After next(), the removed element lies before q, so q steps back onto it. After
        // previous(), lastIndex equals q and q stays.
        if (lastIndex < q) q = lastIndex
        r = vector.d()
        modCount = vector.j()
        lastReturnedIndex = -1
        resetLeaf()
    }

    override fun set(element: E) {
        checkForComodification()
        val lastIndex = lastReturnedIndex
        if (lastIndex == -1) throw IllegalStateException()
        vector[lastIndex] = element
        modCount = vector.j()
        resetLeaf()
    }
}
