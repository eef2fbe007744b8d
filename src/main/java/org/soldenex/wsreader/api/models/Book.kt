/*
 * Decodes a catalogue book by reading keys from the raw JSON object. A missing or non-text key
 * gives null for nullable fields, an empty string for the title and an empty list for list fields;
 * only id is required. Publishers and places of publication go through their own serializers.
 * Editors and translators are built inline from each object's name and wikidata_qid. Encoding
 * always throws.
 */
package org.soldenex.wsreader.api.models

import app.serializers.PlacesOfPublicationSerializer
import app.serializers.PublisherSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A book of the catalogue: authors and languages are names, as the API lists them; editors, translators,
 * publishers and places carry their Wikidata items. */
class Book(
    val id: Int,
    val title: String,
    val titleNativeLanguage: String?,
    val authors: List<String>,
    val languages: List<String>,
    val thumbnailUrl: String?,
    val epubUrl: String?,
    val publishers: List<Publisher>,
    val place_of_publication: List<PlacesOfPublication>,
    val editors: List<Editor>,
    val translators: List<Translator>,
    val wikidataQid: String?,
    val wsUrl: String?,
) {
    /** The id as the detail route carries it. */
    val bookId: String get() = id.toString()

    companion object {
        // Returns the hand-written serializer, so decoding a Book runs deserialize below.
        fun serializer(): KSerializer<Book> = BookSerializer
    }

    /** Reads a book from the API's JSON object (snake_case keys); books are never written back. */
    private object BookSerializer : KSerializer<Book> {
        /**
         * The descriptor names the class but lists no elements, because deserialize reads the
         * whole JSON tree at once.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.soldenex.wsreader.api.models.Book")

        override fun deserialize(decoder: Decoder): Book {
            // Works only under a JSON decoder; any other Decoder fails this cast with
            // ClassCastException.
            val json = (decoder as JsonDecoder).json
            // jsonObject throws IllegalArgumentException when the book is not a JSON object.
            val book = decoder.decodeJsonElement().jsonObject
            fun text(key: String) = book.text(key)
            // A missing key or a non-array value gives an empty list. Items must be primitives, or
            // else jsonPrimitive throws. For example, "authors": ["A", "B"] gives listOf("A",
            // "B").
            fun texts(key: String) = (book[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            // id must be present and numeric: 42 reads as "42" and becomes 42. A missing or null
            // id throws NullPointerException, and "4x" throws NumberFormatException.
            return Book(
                id = text("id")!!.toInt(),
                title = text("title").orEmpty(),
                titleNativeLanguage = text("title_native_language"),
                authors = texts("authors"),
                languages = texts("languages"),
                thumbnailUrl = text("thumbnail_url"),
                epubUrl = text("epub_url"),
                publishers = json.decodeFromJsonElement(ListSerializer(PublisherSerializer), book["publishers"] ?: JsonArray(emptyList())),
                place_of_publication = json.decodeFromJsonElement(
                    ListSerializer(PlacesOfPublicationSerializer), book["place_of_publication"] ?: JsonArray(emptyList()),
                ),
                editors = (book["editors"] as? JsonArray).orEmpty().map { Editor(it.jsonObject.text("name").orEmpty(), it.jsonObject.text("wikidata_qid")) },
                translators = (book["translators"] as? JsonArray).orEmpty().map { Translator(it.jsonObject.text("name").orEmpty(), it.jsonObject.text("wikidata_qid")) },
                wikidataQid = text("wikidata_qid"),
                wsUrl = text("ws_url"),
            )
        }

        /**
         * contentOrNull turns a JSON null into null, and the safe cast does the same for a missing
         * key, an object or an array. A number reads as its text, so 7 gives "7".
         */
        private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

        /**
         * Any attempt to encode a Book ends here with SerializationException.
         */
        override fun serialize(encoder: Encoder, value: Book) = throw SerializationException("Books are only read")
    }
}
