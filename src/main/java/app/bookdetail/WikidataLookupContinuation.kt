package app.bookdetail

import org.soldenex.wsreader.api.models.Book

suspend fun lookupWikidata(viewModel: BookViewModel, book: Book) {
    val wikidataQid = book.wikidataQid
    val title = book.title
    // Both the Wikidata QID and the title are passed; the result is not kept.
    viewModel.bookApi.fetchWikidataInfo(wikidataQid, title)
}
