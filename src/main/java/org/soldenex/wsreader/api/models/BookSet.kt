/*
 * Holds one page of catalogue results and writes it through kotlinx.serialization. The
 * seven-argument constructor that BookSetSerializer calls ignores its seen and marker arguments
 * and turns a null results list into an empty one. The companion gives one child serializer per
 * element, and write$Self$app_release writes each property at the element index that matches that
 * list.
 */
package org.soldenex.wsreader.api.models

import app.serializers.BookSetSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** One page of the catalogue (its books under "results"): count of all matches, the next and previous page URLs, its books. */
class BookSet(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val books: List<Book> = emptyList(),
    val isCached: Boolean = false,
) {
    /** The constructor BookSetSerializer calls (marker: always null): a missing results list is empty. */
    constructor(seen: Int, count: Int, next: String?, previous: String?, results: List<Book>?, isCached: Boolean, marker: Any?) :
        this(count, next, previous, results ?: emptyList(), isCached)

    companion object {
        // The serializers follow element order: 0 count (Int), 1 next and 2 previous (nullable
        // String), 3 books (list of Book), 4 isCached (Boolean); adding or moving a property means
        // changing this array and write$Self$app_release together.
        @Suppress("ObjectPropertyName")
        val `$childSerializers`: Array<KSerializer<*>> =
            arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable, ListSerializer(Book.serializer()), Boolean.serializer())

        fun serializer() = BookSetSerializer

        // Every property is written, defaults included; next and previous go through the nullable
        // call so a page with no next or previous link can be encoded.
        fun `write$Self$app_release`(self: BookSet, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeIntElement(descriptor, 0, self.count)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.next)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), self.previous)
            output.encodeSerializableElement(descriptor, 3, ListSerializer(Book.serializer()), self.books)
            output.encodeBooleanElement(descriptor, 4, self.isCached)
        }
    }
}
