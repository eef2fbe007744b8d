/*
 * Builds one value per call, chosen by tag. The values include java.time offset and year-month
 * formatters, enum serializers for Readium publication types, serializers and descriptors for
 * kotlinx.datetime units, and formats assembled from builders in the H7, l8 and J7 packages. The
 * class keeps no state besides the tag, so every call runs its branch again and any sharing of the
 * result is up to the caller. Tags 4 to 11, negatives and anything from 29 up are unmatched and
 * fall to the final branch.
 */
package app.reader.ui

import H7.D0_2
import H7.M_2
import H7.O_2
import H7.P_2
import H7.S
import H7.T
import H7.g0_2
import H7.r0_2
import H7.s0_2
import H7.t0_2
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import app.navigation.routes.DateTimeFormatBlock
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import kotlinx.datetime.DateTimeUnit
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.ColumnCount
import org.readium.r2.navigator.preferences.Fit
import org.readium.r2.navigator.preferences.ImageFilter
import org.readium.r2.navigator.preferences.Spread
import org.readium.r2.navigator.preferences.TextAlign
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Accessibility
import org.readium.r2.navigator.preferences.ReadingProgression as NavigatorReadingProgression
import org.readium.r2.shared.publication.ReadingProgression as PublicationReadingProgression

// Lazily created values (formats, serializers, animation specs), selected by tag.
class ReaderSerializerFactory(@JvmField val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Both values are computed on every call whatever the tag. Only tags 16 and 17 read
        // zeroPadding, and only the last two branches read emptyAnnotations.
        val zeroPadding = g0_2.ZERO
        val emptyAnnotations = emptyList<Annotation>()
        when (tag) {
            0 -> return Unit
            1 -> {
                val publication = t9.n_2.a
                // The non-null assertion throws NullPointerException if "#" is not accepted as a
                // Url.
                val url = org.readium.r2.shared.util.Url("#")!!
                val mediaType = org.readium.r2.shared.util.mediatype.MediaType.H
                val locator = org.readium.r2.shared.publication.Locator(url, mediaType, null, null, 28)
                return B9.e_2(publication, locator, null)
            }
            // Tags 2 and 3 share one construction and differ only in the numbers passed.
            2 -> return z.e_2.j(z.e_2.m(600, 200, null, 4), 2, 4)
            3 -> return z.e_2.j(z.e_2.m(1700, 200, null, 4), 1, 4)
            // Accepts offset IDs such as +02:00 or Z. Because parsing is case-insensitive, a
            // lowercase z also parses.
            12 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // The pattern "+HHmmss" makes minutes and seconds optional and drops the colons, so
            // +02, +0230 and +023045 all fit. A zero offset is written as Z.
            13 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // The pattern "+HHMM" always carries hours and minutes without a colon, such as +0530,
            // and writes a zero offset as +0000.
            14 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            // A year of four to ten digits, then '-' and a two-digit month. With EXCEEDS_PAD, a
            // four-digit year needs no sign, while a five-digit year must carry a leading +.
            15 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
            // Tag 17 runs the same builder steps with the same offset part but without the two '-'
            // separators.
            16 -> {
                val structure = A0.g_2(2, false)
                val builder = H7.L_2(structure)
                H7.y_2.l(builder)
                l8.a_2.q(builder, '-')
                H7.y_2.h(builder)
                l8.a_2.q(builder, '-')
                val offsetSpec = H7.A_2(zeroPadding)
                builder.d(J7.c_2(offsetSpec))
                val format = builder.a()
                return M_2(format)
            }
            17 -> {
                val structure = A0.g_2(2, false)
                val builder = H7.L_2(structure)
                H7.y_2.l(builder)
                H7.y_2.h(builder)
                val offsetSpec = H7.A_2(zeroPadding)
                builder.d(J7.c_2(offsetSpec))
                val format = builder.a()
                return M_2(format)
            }
            18 -> {
                // The builder steps come from DateTimeFormatBlock with tag 19 instead of being
                // written inline as in tags 16 and 17.
                val block = DateTimeFormatBlock(19)
                val structure = A0.g_2(2, false)
                val builder: H7.b_2 = O_2(structure)
                block.invoke(builder)
                val format = builder.a()
                return P_2(format)
            }
            19 -> {
                val structure = A0.g_2(2, false)
                val builder = S(structure)
                H7.w_2.j(builder)
                l8.a_2.q(builder, ':')
                H7.w_2.i(builder)
                l8.a_2.n(builder, arrayOf<Function1<*, *>>(DateTimeFormatBlock(22)), DateTimeFormatBlock(23))
                val format = builder.a()
                return T(format)
            }
            20 -> {
                val structure = A0.g_2(2, false)
                val builder: H7.b_2 = r0_2(structure)
                // Tag 21 makes the same n call with DateTimeFormatBlock(29) in the array and
                // t0_2(0) in place of the second block.
                l8.a_2.n(builder, arrayOf<Function1<*, *>>(DateTimeFormatBlock(27)), DateTimeFormatBlock(28))
                val format = builder.a()
                return s0_2(format)
            }
            21 -> {
                val structure = A0.g_2(2, false)
                val builder: H7.b_2 = r0_2(structure)
                l8.a_2.n(builder, arrayOf<Function1<*, *>>(DateTimeFormatBlock(29)), t0_2(0))
                val format = builder.a()
                return s0_2(format)
            }
            22 -> {
                val structure = A0.g_2(2, false)
                val builder = r0_2(structure)
                H7.x_2.q(builder)
                H7.x_2.n(builder)
                val format = builder.a()
                return s0_2(format)
            }
            23 -> {
                val structure = A0.g_2(2, false)
                val builder = D0_2(structure)
                H7.y_2.l(builder)
                l8.a_2.q(builder, '-')
                H7.y_2.h(builder)
                val format = builder.a()
                return H7.s(format, 1)
            }
            // Serial names are matched to PrimaryAccessMode.values() by position, so the first
            // constant serializes as "auditory". Reordering either list changes the mapping. No
            // entry carries annotations.
            24 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.shared.publication.Accessibility.PrimaryAccessMode",
                Accessibility.PrimaryAccessMode.values(),
                arrayOf("auditory", "tactile", "textual", "visual"),
                arrayOfNulls<Array<Annotation>>(4),
                null,
            )
            // There are two names for the two constants: the first constant in values() maps to
            // "rtl" and the second to "ltr".
            25 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.shared.publication.ReadingProgression",
                PublicationReadingProgression.values(),
                arrayOf("rtl", "ltr"),
                arrayOfNulls<Array<Annotation>>(2),
                null,
            )
            26 -> return N7.e_2(
                "kotlinx.datetime.DateTimeUnit.DateBased",
                DateTimeUnit.DateBased::class,
                arrayOf(G7.f_2::class, G7.h_2::class),
                arrayOf(M7.c_2.a, M7.h_2.a),
            )
            // Repeats the two class and serializer pairs of tag 26, adding G7.j_2 with M7.j_2.a in
            // the same position of each array.
            27 -> return N7.e_2(
                "kotlinx.datetime.DateTimeUnit",
                DateTimeUnit::class,
                arrayOf(G7.f_2::class, G7.h_2::class, G7.j_2::class),
                arrayOf(M7.c_2.a, M7.h_2.a, M7.j_2.a),
            )
            28 -> {
                val typeParameters = emptyArray<P7.g_2>()
                if ("kotlinx.datetime.DayBased".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                val builder = P7.a_2("kotlinx.datetime.DayBased")
                val intSerializer = R7.F_2.a
                // Registers the single element "days" with no annotations before the builder's
                // size is read for the descriptor.
                builder.a("days", R7.F_2.b, emptyAnnotations, false)
                val kind = P7.k_2.d
                val size = builder.c.size
                val typeParameterList = typeParameters.toList()
                return P7.h_2("kotlinx.datetime.DayBased", kind, size, typeParameterList, builder)
            }
            else -> {
                val typeParameters = emptyArray<P7.g_2>()
                if ("kotlinx.datetime.MonthBased".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                val builder = P7.a_2("kotlinx.datetime.MonthBased")
                val intSerializer = R7.F_2.a
                builder.a("months", R7.F_2.b, emptyAnnotations, false)
                val kind = P7.k_2.d
                val size = builder.c.size
                val typeParameterList = typeParameters.toList()
                return P7.h_2("kotlinx.datetime.MonthBased", kind, size, typeParameterList, builder)
            }
        }
    }
}
