/*
 * Resolves author, publisher and place-of-publication names for one language code, giving each
 * formatter its own fallback text, then publishes all three results.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.download.ContributorNameFormatter
import org.soldenex.wsreader.api.models.Book

suspend fun loadPublicationDetails(
    book: Book,
    languageCode: String,
    authorsFallback: String,
    publishersFallback: String,
    placesFallback: String,
    authorNames: MutableState<String>,
    publisherNames: MutableState<String>,
    placeOfPublicationNames: MutableState<String>
) {
    val formattedAuthorNames = ContributorNameFormatter.formatAuthorsCached(book.authors, languageCode, authorsFallback)
    val mappedPublisherNames = ContributorNameFormatter.fetchPublisherNames(book.publishers, languageCode, publishersFallback)
    val mappedPlaceOfPublicationNames = ContributorNameFormatter.fetchPlaceNames(book.place_of_publication, languageCode, placesFallback)
    // Assignment starts only after all three lookups return. If any lookup throws, all three
    // states keep their previous values.
    authorNames.value = formattedAuthorNames
    publisherNames.value = mappedPublisherNames
    placeOfPublicationNames.value = mappedPlaceOfPublicationNames
}
