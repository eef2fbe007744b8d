/*
 * Converts BookSet values to and from a five-element structure holding a count, nullable next and
 * previous strings, a list of Book results and an isCached flag. Indices 0 to 4 follow the
 * descriptor order, which deserialize, childSerializers and the seen bits share. Decoding opens
 * the structure by hand and reads elements until DECODE_DONE. It then closes the structure and
 * passes the mask and values to BookSet's constructor. The results list uses the serializer at
 * index 3 of BookSet.$childSerializers in both directions.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.soldenex.wsreader.api.models.Book
import org.soldenex.wsreader.api.models.BookSet

@OptIn(InternalSerializationApi::class)
object BookSetSerializer : GeneratedSerializer<BookSet> {
    /**
     * Unlike the other keys, isCached is declared in camel case, so input must use that exact
     * spelling to fill it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.soldenex.wsreader.api.models.BookSet", this, 5).apply {
        addElement("count", true)
        addElement("next", true)
        addElement("previous", true)
        addElement("results", true)
        addElement("isCached", true) }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BookSet {
        val composite = decoder.beginStructure(descriptor)
        val serializers = BookSet.`$childSerializers`
        // Bit mask of the elements that were read, passed to the synthetic constructor
        var seen = 0
        // These initial values reach the constructor when a key is absent, and the cleared bit in
        // seen marks that case.
        var count = 0
        var next: String? = null
        var previous: String? = null
        var results: List<Book>? = null
        var isCached = false
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    count = composite.decodeIntElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    next = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), next)
                    seen = seen or 2
                }
                2 -> {
                    previous = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), previous)
                    seen = seen or 4
                }
                3 -> {
                    // The element serializer comes from the shared array rather than being built
                    // here, so its static type is lost and the cast restores List<Book>?.
                    results = composite.decodeSerializableElement(descriptor, i, serializers[3], results) as List<Book>?
                    seen = seen or 8
                }
                4 -> {
                    isCached = composite.decodeBooleanElement(descriptor, i)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must run after DECODE_DONE and before the result is built, so that the
        // decoder can finish reading the structure.
        composite.endStructure(descriptor)
        return BookSet(seen, count, next, previous, results, isCached, null)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BookSet.`$childSerializers`
        val stringSerializer = String.serializer()
        return arrayOf(Int.serializer(), stringSerializer.nullable, stringSerializer.nullable, serializers[3], Boolean.serializer())
    }
    override fun serialize(encoder: Encoder, value: BookSet) {
        encoder.encodeStructure(descriptor) {
            BookSet.`write$Self$app_release`(value, this, descriptor)
        }
    }
}
