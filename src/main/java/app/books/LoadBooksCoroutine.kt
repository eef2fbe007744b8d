package app.books

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun BooksViewModel.loadBooks(
    query: String,
    page: Long,
): Result<Any?> {
    // Exceptions from the delay or the API call come back as a failed Result; a cancellation
    // goes on to the caller.
    return try {
        delay(400)
        booksApi.getBooks(query, page, selectedLanguage.value, selectedSort.value.apiValue)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
