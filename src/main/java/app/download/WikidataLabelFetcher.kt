/*
 * Fetches one Wikidata entity's JSON over HTTP and returns its label in one language, or null. Any
 * failure, whether connection, non-200 response or a missing key, is printed and turned into null,
 * so callers see only a string or null.
 */
package app.download

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class WikidataLabelFetcher(
    private val url: String,
    private val wikidataId: String,
    private val language: String
) {
    /**
     * Although marked suspend, the method never suspends: connecting and reading block the calling
     * thread.
     */
    suspend fun fetch(): String? {
        return try {
            val url = URL(url)
            val con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            if(con.responseCode == HttpURLConnection.HTTP_OK){
                // Reads the whole body as UTF-8 text; use closes the reader afterwards.
                BufferedReader(
                    InputStreamReader(con.inputStream,Charsets.UTF_8),
                    DEFAULT_BUFFER_SIZE
                ).use { it.readText() }
                    .let{ response ->
                        try {
                            // Expects entities.<wikidataId>.labels.<language>.value. A missing
                            // entity or labels key throws and is caught, while a missing language
                            // returns null directly.
                            val labels = JSONObject(response).getJSONObject("entities")
                                .getJSONObject(wikidataId).getJSONObject("labels")
                            if(labels.has(language)) labels.getJSONObject(language).getString("value")
                            else null
                        } catch(e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
            }else null
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
