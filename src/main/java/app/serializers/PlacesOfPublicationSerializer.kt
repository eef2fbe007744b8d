/*
 * Converts PlacesOfPublication values to and from a two-element structure of name and
 * wikidata_qid, both optional nullable strings. deserialize reads elements in whatever order they
 * arrive until DECODE_DONE, notes each one in a bit mask, and passes the mask and values to the
 * model's constructor. serialize leaves element writing to PlacesOfPublication's
 * write$Self$app_release.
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
import org.soldenex.wsreader.api.models.PlacesOfPublication

@OptIn(InternalSerializationApi::class)
object PlacesOfPublicationSerializer : GeneratedSerializer<PlacesOfPublication> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.soldenex.wsreader.api.models.PlacesOfPublication", this, 2).apply {
        addElement("name", true)
        addElement("wikidata_qid", true)
    }
    override fun deserialize(decoder: Decoder): PlacesOfPublication {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were read, passed to the synthetic constructor
            var seen = 0
            var name: String? = null
            var wikidataQid: String? = null
            while (true) {
                // Index 0 sets bit 1 and index 1 sets bit 2. Input holding only wikidata_qid
                // therefore gives seen = 2 and a null name. An explicit null value still sets its
                // bit.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        name = decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                        seen = seen or 1
                    }
                    1 -> {
                        wikidataQid = decodeNullableSerializableElement(descriptor, i, String.serializer(), wikidataQid)
                        seen = seen or 2
                    }
                    // DECODE_DONE ends the loop, while any index other than 0 or 1 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            PlacesOfPublication(seen, name, wikidataQid, null)
        }
    }
    /**
     * The order must match the descriptor. Both entries are nullable, in line with the nullable
     * decoding calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }
    override fun serialize(encoder: Encoder, value: PlacesOfPublication) {
        encoder.encodeStructure(descriptor) {
            PlacesOfPublication.`write$Self$app_release`(value, this, descriptor)
        }
    }
}
