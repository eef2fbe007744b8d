package org.soldenex.wsreader.api.models

import app.serializers.PlacesOfPublicationSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A book's place of publication as the catalogue API gives it; pwikidataqid is its Wikidata item. */
class PlacesOfPublication(val name: String? = null, val pwikidataqid: String? = null) {
    /** The constructor PlacesOfPublicationSerializer calls. */
    constructor(seen: Int, name: String?, pwikidataqid: String?, marker: Any?) : this(name, pwikidataqid)

    companion object {
        fun serializer() = PlacesOfPublicationSerializer

        fun `write$Self$app_release`(self: PlacesOfPublication, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.name)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.pwikidataqid)
        }
    }
}
