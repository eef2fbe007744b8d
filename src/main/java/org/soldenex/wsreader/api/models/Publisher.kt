package org.soldenex.wsreader.api.models

import app.serializers.PublisherSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A book's publisher as the catalogue API gives it; pwikidataqid is its Wikidata item. */
class Publisher(val name: String? = null, val pwikidataqid: String? = null) {
    /** The constructor PublisherSerializer calls. */
    constructor(seen: Int, name: String?, pwikidataqid: String?, marker: Any?) : this(name, pwikidataqid)

    companion object {
        fun serializer() = PublisherSerializer

        fun `write$Self$app_release`(self: Publisher, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.name)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.pwikidataqid)
        }
    }
}
