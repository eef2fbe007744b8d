/*
 * Serializes a Color2 as a primitive INT. It writes Color2.value and rebuilds a Color2 from the
 * decoded int. The descriptor carries the serial name of Readium's navigator Color preference.
 */
package app.reader.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A colour as its ARGB int.
 */
object ColorSerializer : KSerializer<Color2> {
    override val descriptor = PrimitiveSerialDescriptor("org.readium.r2.navigator.preferences.Color", PrimitiveKind.INT)

    /**
     * For example, a Color2 whose value is 0xFF000000 is written as that int, and decoding it
     * yields Color2 with the same value.
     */
    override fun serialize(encoder: Encoder, value: Color2) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): Color2 = Color2(decoder.decodeInt())
}
