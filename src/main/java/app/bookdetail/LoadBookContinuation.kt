package app.bookdetail

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.soldenex.wsreader.api.models.BookSet

suspend fun loadBookContinuation(viewModel: BookViewModel, bookId: String) {
    try {
        viewModel.setUiState(viewModel.getUiState().copy(isLoading = true))
        // A failed fetch becomes a NullPointerException here, caught below and shown as the error.
        val bookSet: BookSet = viewModel.bookApi.getBookSet(bookId).getOrNull()!!

        if (bookSet.isCached) {
            delay(400)
        }

        viewModel.setUiState(viewModel.getUiState().copy(bookSet = bookSet))
        viewModel.setUiState(viewModel.getUiState().copy(isLoading = false, bookLibraryItem = null, error = null))

    } catch (e: CancellationException) {
        // A cancellation goes on to the caller instead of becoming the error.
        throw e
    } catch (e: Exception) {
        // Exceptions without a message fall back to "unknown-error".
        viewModel.setUiState(viewModel.getUiState().copy(isLoading = false, error = e.localizedMessage ?: "unknown-error"))
    }
}
