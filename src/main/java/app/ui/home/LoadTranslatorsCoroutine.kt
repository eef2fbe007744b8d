/*
 * Fetches translator names for the book in the given language code and replaces translatorNames
 * with the resulting list.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.download.ContributorNameFormatter
import org.soldenex.wsreader.api.models.Book

suspend fun loadTranslators(
    book: Book, languageCode: String,
    translatorNames: MutableState<List<String>>
) {
    val list = ContributorNameFormatter.fetchTranslatorNames(book.translators, languageCode)
    translatorNames.value = list
}
