package app.metadata

import B7.y_2
import G6.T
import G6.Z_2
import app.state.c_2
import sa.G_2

/**
 * List-backed binary heap whose root at index 0 holds the largest value; each parent is at least
 * as large as its children.
 */
class IntMinHeap : f3.d_2 {

    /**
     * The no-argument constructor leaves this unset, so any access before assignment throws.
     */
    lateinit var items: MutableList<Any?>

    constructor(list: MutableList<Any?>, flag: Boolean) {
        items = list
    }

    constructor(typeTable: Z_2) {
        var list: List<Any?> = typeTable.r
        // When bit 1 of q is set, entries from index s onward are rebuilt with flag 2 set and u
        // true; a rebuilt entry failing a() throws y_2.
        if ((typeTable.q and 1) == 1) {
            val firstNullable = typeTable.s
            list = list.mapIndexed { index, it ->
                val type = it as T
                if (index >= firstNullable) {
                    val newTypeBuilder = T.r(type)
                    newTypeBuilder.s = newTypeBuilder.s or 2
                    newTypeBuilder.u = true
                    val newType = newTypeBuilder.g()
                    if (!newType.a()) throw y_2()
                    newType
                } else {
                    type
                }
            }
        }
        items = list as MutableList<Any?>
    }

    constructor(items: MutableList<Any?>) {
        this.items = items
    }

    constructor()

    /**
     * Replaces items with the second value of the pair and returns the first.
     */
    fun applySuspend(g: G_2): Any? {
        val result = g.a(items)
        items = result.second as MutableList<Any?>
        return result.first
    }

    // Sifts the value up while it is larger than its parent; skipped if it already sits at either end
    fun add(i: Int) {
        val p = items
        // Duplicates are detected only at the root and last slot; copies elsewhere are still
        // added, which is why poll drains every copy.
        if (p.isNotEmpty() && ((p[0] as Number).toInt() == i || (p.last() as Number).toInt() == i)) return
        val size = p.size
        p.add(i)
        if (size > 0) {
            var i2 = size
            while (true) {
                // Parent of i2 is (i2 - 1) / 2: index 4 gives 1, index 2 gives 0.
                val floorIndex = ((i2 + 1) ushr 1) - 1
                val intValue = (p[floorIndex] as Number).toInt()
                // Equal values stop the climb and stay below their parent.
                if (i <= intValue) break
                p[i2] = intValue
                if (floorIndex <= 0) {
                    i2 = floorIndex
                    break
                }
                i2 = floorIndex
            }
            p[i2] = i
        } else {
            p[size] = i
        }
    }

    fun getType(i: Int): T = items[i] as T

    // Removes every copy of the largest value and returns it
    fun poll(): Int {
        val p = items
        // An empty heap logs and throws NullPointerException.
        if (p.size <= 0) {
            a0.d_2.w("Set is empty")
            throw NullPointerException()
        }
        val intValue = (p[0] as Number).toInt()
        // Repeats while the new root still equals the removed value: [5, 5, 3] returns 5 and
        // leaves [3].
        while (p.isNotEmpty() && (p[0] as Number).toInt() == intValue) {
            p[0] = p.last()
            p.removeAt(p.size - 1)
            var index = 0
            val size = p.size
            // Only indices below half have a left child.
            val half = p.size ushr 1
            while (index < half) {
                val item = (p[index] as Number).toInt()
                val rightIndex = (index + 1) * 2
                val leftIndex = rightIndex - 1
                val leftItem = (p[leftIndex] as Number).toInt()
                if (rightIndex < size) {
                    val rightItem = (p[rightIndex] as Number).toInt()
                    // The larger child is swapped up; ties go to the left child.
                    if (rightItem > leftItem) {
                        if (rightItem > item) {
                            p[index] = rightItem
                            p[rightIndex] = item
                            index = rightIndex
                            continue
                        }
                        break
                    }
                }
                if (leftItem <= item) break
                p[index] = leftItem
                p[leftIndex] = item
                index = leftIndex
            }
        }
        return intValue
    }

    /**
     * Negative l1 gives 0, otherwise -1; g returns items only for l1 >= 0.
     */
    override fun a(l1: Long): Int = if (l1 < 0L) 0 else -1

    override fun f(i: Int): Long {
        c_2.b(i == 0)
        return 0L
    }

    override fun g(l1: Long): List<Any?> = if (l1 >= 0L) items else emptyList()

    override fun h(): Int = 1
}
