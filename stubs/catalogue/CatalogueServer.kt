// Stand-in for the book catalogue API that api.BooksApi reads: a small HTTP server on loopback over
// books.json beside this file. GET /books/?id=&category=&language=&sort=&page= filters by id, by genre (none or empty: all) and by
// language (ISO code, "all": any), sorts by a field ("-" first: descending) and pages the result
// (count, next, previous, results), PAGE_SIZE books a page; each book's epub_url is GET /epub/<id>.epub
// here, a small EPUB made from the book's title, authors and language. It listens on [port], by default
// a free one.
package catalogue

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonArray

/**
 * Loads books.json once, at construction, and adds each book's epub_url built from url. It then
 * serves two paths on a JDK HttpServer and closes each exchange after its handler runs. A listing
 * request decodes its query, then filters, sorts and slices the books into pages. A page outside
 * 1..pages gives 404, and no matches still give one empty page. Call start before use and stop to
 * end it.
 */
class CatalogueServer(dataFile: File = File("stubs/catalogue/books.json"), port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val books = Json.parseToJsonElement(dataFile.readText()).jsonArray.map { it.jsonObject }
        .map { JsonObject(it + ("epub_url" to JsonPrimitive("${url}epub/${it.text("id")}.epub"))) }

    /** The API's base URL, for the catalogue.url setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/books/") { exchange -> exchange.use { answer(it) } }
        server.createContext("/epub/") { exchange -> exchange.use { epub(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val language = query["language"] ?: "all"
        // The language filter compares the English name of the given code (en gives English) with
        // each entry of the book's languages, ignoring case.
        val languageName = Locale.forLanguageTag(language).getDisplayLanguage(Locale.ENGLISH)
        val sort = query["sort"] ?: "-popularity"
        val field = sort.removePrefix("-")
        val matches = books
            .filter { book -> query["id"].let { it == null || book.text("id") == it } }
            .filter { book -> query["category"].let { it.isNullOrEmpty() || book.text("category") == it } }
            .filter { book -> language == "all" || book["languages"]!!.jsonArray.any { it.jsonPrimitive.content.equals(languageName, true) } }
            .sortedWith(compareBy<JsonObject> { it[field]?.jsonPrimitive?.intOrNull ?: it.text(field) })
            .let { if (sort.startsWith("-")) it.reversed() else it }
        val page = query["page"]?.toIntOrNull() ?: 1
        val pages = maxOf(1, (matches.size + PAGE_SIZE - 1) / PAGE_SIZE)
        if (page !in 1..pages) return exchange.send(404, """{"detail": "Invalid page."}""")
        fun pageUrl(number: Int) =
            if (number in 1..pages) JsonPrimitive("${url}books/?" + exchange.requestURI.rawQuery.replace(Regex("page=\\d+"), "page=$number")) else JsonNull
        val body = buildJsonObject {
            put("count", matches.size)
            put("next", pageUrl(page + 1))
            put("previous", pageUrl(page - 1))
            put("results", JsonArray(matches.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)))
        }
        exchange.send(200, body.toString())
    }

    private fun epub(exchange: HttpExchange) {
        val id = exchange.requestURI.path.removePrefix("/epub/").removeSuffix(".epub")
        val book = books.firstOrNull { it.text("id") == id }
            ?: return exchange.send(404, """{"detail": "Not found."}""")
        val title = book.text("title").orEmpty()
        val authors = book["authors"]!!.jsonArray.joinToString("") { "<dc:creator>${it.jsonPrimitive.content}</dc:creator>" }
        val files = listOf(
            "mimetype" to "application/epub+zip",
            "META-INF/container.xml" to "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" version=\"1.0\"><rootfiles>" +
                "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>",
            "OEBPS/content.opf" to "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" +
                "<dc:identifier>$id</dc:identifier><dc:title>$title</dc:title>$authors<dc:language>en</dc:language></metadata><manifest>" +
                "<item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>",
            "OEBPS/c1.xhtml" to "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>$title</title></head><body>\n<h1>$title</h1>\n" +
                "<p>The text of $title.</p>\n</body></html>",
        )
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip -> files.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) } }
        }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/epub+zip")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content

    private fun HttpExchange.send(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    companion object {
        const val PAGE_SIZE = 4
    }
}
