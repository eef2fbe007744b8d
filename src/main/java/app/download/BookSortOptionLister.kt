/*
 * Collects, through Kotlin reflection, every BookSortOption sealed subclass that is an object into
 * a new list; other subclasses are skipped.
 */
package app.download

import org.soldenex.wsreader.helpers.book.BookSortOption

object BookSortOptionLister {
    fun getAllSortOptions(): ArrayList<BookSortOption> {
        val result = ArrayList<BookSortOption>()
        BookSortOption::class.sealedSubclasses.forEach { subclass -> subclass.objectInstance?.let { result.add(it) } }
        return result
    }
}
