/*
 * Fetches the book's editor names for the given language code and publishes the resulting list to
 * editorNames.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.download.ContributorNameFormatter
import org.soldenex.wsreader.api.models.Book

suspend fun loadEditors(
    book: Book, languageCode: String,
    editorNames: MutableState<List<String>>
) {
    val list = ContributorNameFormatter.fetchEditorNames(book.editors, languageCode)
    editorNames.value = list
}
