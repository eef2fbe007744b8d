package app.books.ui

import app.books.BooksViewModel

/** Marks the view model's books as loading, or as done loading. */
class BookPreferenceHandler(private val viewModel: BooksViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        viewModel.setBooksState(viewModel.getBooksState().copy(isLoading = isLoading))
    }
}
