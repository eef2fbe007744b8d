/*
 * Formats the names of many authors concurrently: one async AuthorNameLoader per author in the
 * given scope, all awaited together so results keep input order.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.soldenex.wsreader.api.models.Author

class AuthorNameBatchLoader(
    private val scope: CoroutineScope,
    private val authors: List<Author>,
    private val language: String
) {
    suspend fun load() = authors.map {
        scope.async {
            AuthorNameLoader(it, language).load()
        }
    }.awaitAll()
}
