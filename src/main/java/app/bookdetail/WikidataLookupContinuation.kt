package app.bookdetail

import org.soldenex.wsreader.api.models.Book

suspend fun lookupWikidata(viewModel: BookViewModel, book: Book) {
    // Both the Wikidata QID and the title are passed; a failed look-up keeps the earlier extraInfo.
    val extraInfo = viewModel.bookApi.fetchWikidataInfo(book.wikidataQid, book.title).getOrNull() ?: return
    viewModel.setUiState(viewModel.getUiState().copy(extraInfo = extraInfo))
}
