/*
 * Reads the book catalogue and Wikidata over HTTP. Each call runs on Dispatchers.IO inside
 * runCatching, so network, HTTP-status and JSON errors all come back as Result.failure instead of
 * being thrown. getBookSet and getBooks only build their query strings and hand them to the
 * private get, which opens the connection, checks the status and decodes a BookSet with
 * BookSetSerializer. fetchWikidataInfo parses the JSON tree itself.
 */
package api

import app.serializers.BookSetSerializer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.soldenex.wsreader.api.models.BookSet
import org.soldenex.wsreader.api.models.ExtraInfo
import org.soldenex.wsreader.helpers.book.BookLanguage

/**
 * The catalogue API at [baseUrl]: pages of books of one genre, in one language, in one order; one
 * book's set by its id; and a book's Wikidata item (at the system property wikidata.url when set).
 */
class BooksApi(private val baseUrl: String) {
    /**
     * Unknown keys in a response are skipped rather than failing the decode, so the server may add
     * fields.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * baseUrl is joined directly to "books/", so it has to end with a slash.
     */
    suspend fun getBookSet(id: String): Result<BookSet> = get("${baseUrl}books/?id=${URLEncoder.encode(id, "UTF-8")}")

    /** The item's description in the device's language: by its id, else by its English Wikisource title. */
    suspend fun fetchWikidataInfo(qid: String?, title: String): Result<ExtraInfo> =
        withContext(Dispatchers.IO) {
            runCatching {
                val language = Locale.getDefault().language
                // A known id wins; otherwise the title is form-encoded, so "War and Peace" is sent
                // as War+and+Peace.
                val item = if (qid != null) "ids=$qid" else "sites=enwikisource&titles=${URLEncoder.encode(title, "UTF-8")}"
                val url = URL(System.getProperty("wikidata.url", "https://www.wikidata.org/") +
                    "w/api.php?action=wbgetentities&props=descriptions&$item&languages=$language&format=json")
                val entities = json.parseToJsonElement(url.readText()).jsonObject["entities"]?.jsonObject
                // Only the first entity is read. A missing entity, or no description in this
                // language, gives ExtraInfo(null); a non-object where an object is expected throws
                // and becomes a failure.
                val description = entities?.values?.firstOrNull()?.jsonObject?.get("descriptions")?.jsonObject?.get(language)
                ExtraInfo(description?.jsonObject?.get("value")?.jsonPrimitive?.content)
            }
        }

    suspend fun getBooks(query: String, page: Long, language: BookLanguage, sort: String): Result<BookSet> {
        val category = URLEncoder.encode(query, "UTF-8")
        return get("${baseUrl}books/?category=$category&language=${language.isoCode}&sort=$sort&page=$page")
    }

    private suspend fun get(address: String): Result<BookSet> =
        withContext(Dispatchers.IO) {
            runCatching {
                val url = URL(address)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // Reading responseCode sends the request, and any status but 200 fails the
                    // Result with that code.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} from $url")
                    }
                    json.decodeFromString(BookSetSerializer, connection.inputStream.bufferedReader().use { it.readText() })
                } finally {
                    connection.disconnect()
                }
            }
        }
}
