/*
 * Builds the serializer for one reader-settings enum, chosen by tag. Tags 4 to 11 each pair an
 * enum with Readium navigator preference serial names; any other tag yields null. A caller keeps a
 * factory of one tag and calls it when it needs that serializer.
 */
package app.reader.ui

import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import app.reader.settings.ColumnMode
import app.reader.settings.HyphenationMode
import app.reader.settings.ImageFilter
import app.reader.settings.ImageFit
import app.reader.settings.ReaderTheme
import app.reader.settings.ScrollDirection
import app.reader.settings.TextAlignment
import app.reader.settings.TextDirection

// The reader-settings enums' serializers, created lazily, selected by tag.
class ReaderSerializerFactory(@JvmField val tag: Int) : () -> Any? {
    /**
     * Each call builds a new object, because nothing is cached here. Callers that need one shared
     * instance must keep the result.
     */
    override fun invoke(): Any? {
        // Each branch passes null for every value's annotations and for the class annotations.
        when (tag) {
            // The name array is positional: entry i is the serial name for values()[i]. Its length
            // and order must match the enum, and the annotation array must have the same length.
            4 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.Axis",
                ScrollDirection.values(),
                arrayOf("horizontal", "vertical"),
                arrayOfNulls<Array<Annotation>>(2),
                null,
            )
            // For example, ColumnMode.values()[1] is encoded as "1", and "2" decodes to
            // values()[2].
            5 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.ColumnCount",
                ColumnMode.values(),
                arrayOf("auto", "1", "2"),
                arrayOfNulls<Array<Annotation>>(3),
                null,
            )
            // ImageFit takes four names, so its enum must have exactly four values in this order.
            6 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.Fit",
                ImageFit.values(),
                arrayOf("cover", "contain", "width", "height"),
                arrayOfNulls<Array<Annotation>>(4),
                null,
            )
            // ImageFilter has two names, darken and invert, in enum order.
            7 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.ImageFilter",
                ImageFilter.values(),
                arrayOf("darken", "invert"),
                arrayOfNulls<Array<Annotation>>(2),
                null,
            )
            // TextDirection maps to ReadingProgression's ltr and rtl.
            8 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.ReadingProgression",
                TextDirection.values(),
                arrayOf("ltr", "rtl"),
                arrayOfNulls<Array<Annotation>>(2),
                null,
            )
            // HyphenationMode is serialized under the Spread serial name, matching
            // ReaderPreferences.spread's type.
            9 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.Spread",
                HyphenationMode.values(),
                arrayOf("auto", "never", "always"),
                arrayOfNulls<Array<Annotation>>(3),
                null,
            )
            // TextAlignment needs six values in the order center, justify, start, end, left,
            // right.
            10 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.TextAlign",
                TextAlignment.values(),
                arrayOf("center", "justify", "start", "end", "left", "right"),
                arrayOfNulls<Array<Annotation>>(6),
                null,
            )
            // ReaderTheme's three values map to light, dark and sepia.
            11 -> return createAnnotatedEnumSerializer(
                "org.readium.r2.navigator.preferences.Theme",
                ReaderTheme.values(),
                arrayOf("light", "dark", "sepia"),
                arrayOfNulls<Array<Annotation>>(3),
                null,
            )
        }
        // Tags outside 4..11 give null rather than throwing.
        return null
    }
}
