// Stand-in for Wikidata's wbgetentities API (labels and descriptions), that
// app.download.ContributorNameFormatter and api.BooksApi.fetchWikidataInfo read: a small HTTP server
// on loopback over labels.json beside this file (item id -> labels/descriptions -> language -> text).
// GET /w/api.php?action=wbgetentities&props=labels|descriptions&ids=Q1|Q2&languages=en|fr&format=json
// answers {"entities": {id: {"id", "labels": {language: {"language", "value"}}, ...}}}; an unknown id
// is answered as missing ({"id", "missing": ""}); no ids (a look-up by site title): no entities.
package wikidata

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class WikidataServer(dataFile: File = File("stubs/wikidata/labels.json")) {
    private val labels = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The host's URL, for the wikidata.url setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/w/api.php") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (query["action"] != "wbgetentities") return exchange.send(400, """{"error": {"code": "badvalue"}}""")
        // Without a languages parameter no texts come back, where Wikidata gives every language.
        val languages = query["languages"].orEmpty().split('|')
        // Without props only ids come back, where Wikidata gives its default set, labels and
        // descriptions among them.
        val props = query["props"].orEmpty().split('|')
        // The top-level success field that Wikidata adds is left out.
        val body = buildJsonObject {
            putJsonObject("entities") {
                for (id in query["ids"].orEmpty().split('|').filter { it.isNotEmpty() }) {
                    val item = labels[id]?.jsonObject
                    putJsonObject(id) {
                        put("id", id)
                        if (item == null) {
                            put("missing", "")
                        } else {
                            for (prop in props) {
                                val texts = item[prop]?.jsonObject ?: continue
                                putJsonObject(prop) {
                                    for (language in languages) {
                                        val text = texts[language] ?: continue
                                        putJsonObject(language) {
                                            put("language", language)
                                            put("value", text.jsonPrimitive.content)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        exchange.send(200, body.toString())
    }

    private fun HttpExchange.send(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
