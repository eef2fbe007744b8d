/*
 * Defines the app's type-safe routes and a hand-written kotlinx.serialization serializer for
 * BookDetail. The serializer writes a BookDetail as a structure with one string element, bookId,
 * at index 0, and reads it back from that element. NavigationGraph registers the route with
 * composable<AppDestination.BookDetail> and reads its bookId back with toRoute.
 */
package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The app's type-safe routes. */
sealed interface AppDestination {
    /** A catalogue book's details. */
    data class BookDetail(val bookId: String) : AppDestination {
        companion object {
            /**
             * Hands out the hand-written BookDetailSerializer as this type's serializer.
             */
            fun serializer(): KSerializer<BookDetail> = BookDetailSerializer
        }
    }
}

private object BookDetailSerializer : KSerializer<AppDestination.BookDetail> {
    /**
     * The element name and its index 0 must stay in step with serialize and deserialize below.
     */
    override val descriptor = buildClassSerialDescriptor("app.navigation.AppDestination.BookDetail") { element<String>("bookId") }

    override fun serialize(encoder: Encoder, value: AppDestination.BookDetail) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.bookId) }

    /**
     * Loops over decodeElementIndex until DECODE_DONE, keeping the last bookId read. Any other
     * index throws IllegalStateException through error().
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var bookId = ""
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> bookId = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected element $index")
            }
        }
        AppDestination.BookDetail(bookId)
    }
}
