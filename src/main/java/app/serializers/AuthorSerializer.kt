/*
 * Converts Author values to and from a structure of four keyed elements: birth_year, death_year,
 * name and person_wikidata_qid. The descriptor's order fixes the indices 0 to 3, and deserialize,
 * childSerializers and the bits of the seen mask all follow that order. Decoding collects
 * whichever elements arrive, records each one in the mask, and passes the mask and the values to
 * Author's constructor. Encoding leaves all element writing to Author's write$Self$app_release.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.soldenex.wsreader.api.models.Author

@OptIn(InternalSerializationApi::class)
object AuthorSerializer : GeneratedSerializer<Author> {
    /**
     * The true flag marks each element optional, so input that lacks any of these keys still
     * decodes. The count 4 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.soldenex.wsreader.api.models.Author", this, 4).apply {
        addElement("birth_year", true)
        addElement("death_year", true)
        addElement("name", true)
        addElement("person_wikidata_qid", true)
    }
    override fun deserialize(decoder: Decoder): Author {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read, passed to the synthetic constructor
            var seen = 0
            var birthYear: Int? = null
            var deathYear: Int? = null
            var name: String? = null
            var wikidataQid: String? = null
            while (true) {
                // A repeated key overwrites the earlier value, and OR-ing its bit again leaves the
                // mask unchanged. Example: input holding only name and birth_year gives seen = 1
                // or 4 = 5.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        birthYear = decodeNullableSerializableElement(descriptor, i, Int.serializer(), birthYear)
                        seen = seen or 1
                    }
                    1 -> {
                        deathYear = decodeNullableSerializableElement(descriptor, i, Int.serializer(), deathYear)
                        seen = seen or 2
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, i)
                        seen = seen or 4
                    }
                    3 -> {
                        wikidataQid = decodeStringElement(descriptor, i)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            Author(seen, birthYear, deathYear, name, wikidataQid, null)
        }
    }
    /**
     * Gives one serializer per element in descriptor order: nullable Int for both years, and a
     * non-null String for name and the QID, matching the decodeStringElement calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(intSerializer.nullable, intSerializer.nullable, String.serializer(), String.serializer())
    }
    override fun serialize(encoder: Encoder, value: Author) {
        encoder.encodeStructure(descriptor) {
            Author.`write$Self$app_release`(value, this, descriptor)
        }
    }
}
