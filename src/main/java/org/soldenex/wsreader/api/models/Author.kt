package org.soldenex.wsreader.api.models

import app.serializers.AuthorSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A book's author as the catalogue API gives it; pwikidataqid is its Wikidata item. */
class Author(val birthYear: Int? = null, val deathYear: Int? = null, val name: String = "", val pwikidataqid: String = "") {
    /** The constructor AuthorSerializer calls: elements whose bit in [seen] is clear keep their defaults. */
    constructor(seen: Int, birthYear: Int?, deathYear: Int?, name: String?, pwikidataqid: String?, marker: Any?) :
        this(birthYear, deathYear, if ((seen and 4) != 0) name!! else "", if ((seen and 8) != 0) pwikidataqid!! else "")

    companion object {
        fun serializer() = AuthorSerializer

        fun `write$Self$app_release`(self: Author, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), self.birthYear)
            output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), self.deathYear)
            output.encodeStringElement(descriptor, 2, self.name)
            output.encodeStringElement(descriptor, 3, self.pwikidataqid)
        }
    }
}
