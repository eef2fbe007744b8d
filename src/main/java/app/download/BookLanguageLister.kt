/*
 * Collects, through Kotlin reflection, every BookLanguage sealed subclass that is an object into a
 * new list; other subclasses are skipped.
 */
package app.download

import org.soldenex.wsreader.helpers.book.BookLanguage

object BookLanguageLister {
    fun getAllLanguages(): ArrayList<BookLanguage> {
        val result = ArrayList<BookLanguage>()
        BookLanguage::class.sealedSubclasses.forEach { subclass -> subclass.objectInstance?.let { result.add(it) } }
        return result
    }
}
