package api

import app.serializers.BookSetSerializer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.soldenex.wsreader.api.models.BookSet
import org.soldenex.wsreader.helpers.book.BookLanguage

/** The catalogue API at [baseUrl]: pages of books of one genre, in one language, in one order. */
class BooksApi(private val baseUrl: String) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getBooks(query: String, page: Long, language: BookLanguage, sort: String): Result<BookSet> =
        withContext(Dispatchers.IO) {
            runCatching {
                val category = URLEncoder.encode(query, "UTF-8")
                val url = URL("${baseUrl}books/?category=$category&language=${language.isoCode}&sort=$sort&page=$page")
                val connection = url.openConnection() as HttpURLConnection
                try {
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
