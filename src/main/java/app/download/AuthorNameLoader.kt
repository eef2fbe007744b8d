/*
 * Formats the fetched label for the author, or author.name when fetchLabel returns null.
 */
package app.download

import org.soldenex.wsreader.api.models.Author

class AuthorNameLoader(
    private val author:  Author,
    private val language: String
) {
    suspend fun load() = ContributorNameFormatter.formatNameList(
        ContributorNameFormatter.fetchLabel(author.pwikidataqid,language)?:author.name)
}
