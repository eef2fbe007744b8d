/*
 * Reads and writes Publisher as a structure with two optional, nullable string elements, name and
 * wikidata_qid, at indices 0 and 1. Decoding gathers the values and a presence mask inside
 * decodeStructure, which closes the structure once the block returns, and then builds a Publisher
 * from them. Encoding opens the structure and lets Publisher's write$Self$app_release emit the
 * elements.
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
import org.soldenex.wsreader.api.models.Publisher

@OptIn(InternalSerializationApi::class)
object PublisherSerializer : GeneratedSerializer<Publisher> {
    /**
     * The serial name is the model's fully qualified name, and the count 2 must equal the number
     * of addElement calls that follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.soldenex.wsreader.api.models.Publisher", this, 2).apply {
        addElement("name", true)
        addElement("wikidata_qid", true)
    }
    override fun deserialize(decoder: Decoder): Publisher {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read, passed to the synthetic constructor
            var seen = 0
            var name: String? = null
            var wikidataQid: String? = null
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Each branch passes the current value as the previous one and ORs in its bit,
                    // so a key seen twice keeps the later value. Example: with both keys present,
                    // seen = 3.
                    0 -> {
                        name = decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                        seen = seen or 1
                    }
                    1 -> {
                        wikidataQid = decodeNullableSerializableElement(descriptor, i, String.serializer(), wikidataQid)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            Publisher(seen, name, wikidataQid, null)
        }
    }
    /**
     * Both entries are nullable String serializers, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }
    override fun serialize(encoder: Encoder, value: Publisher) {
        encoder.encodeStructure(descriptor) {
            Publisher.`write$Self$app_release`(value, this, descriptor)
        }
    }
}
