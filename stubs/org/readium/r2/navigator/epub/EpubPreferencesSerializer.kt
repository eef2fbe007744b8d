// Stand-in for Readium's EpubPreferencesSerializer: an EPUB book's preferences as JSON (a name for each preference asked), and back.
package org.readium.r2.navigator.epub

import app.reader.settings.ColorSerializer
import app.reader.settings.ColumnMode
import app.reader.settings.HyphenationMode
import app.reader.settings.ImageFilter
import app.reader.settings.Preferences
import app.reader.settings.PreferencesSerializer
import app.reader.settings.ReaderTheme
import app.reader.settings.TextAlignment
import app.reader.settings.TextDirection
import app.reader.settings2.ReaderPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.readium.r2.shared.util.Language

@Suppress("UNCHECKED_CAST")
class EpubPreferencesSerializer : PreferencesSerializer {
    private class Field<T : Any>(val name: String, val serializer: KSerializer<T>, val value: (ReaderPreferences) -> T?) {
        fun encode(preferences: ReaderPreferences): JsonElement? = value(preferences)?.let { Json.encodeToJsonElement(serializer, it) }
    }

    private val fields = listOf(
        Field("backgroundColor", ColorSerializer) { it.backgroundColor },
        Field("columnCount", ColumnMode.Companion.serializer() as KSerializer<ColumnMode>) { it.columnCount },
        Field("fontFamily", String.serializer()) { it.fontFamily },
        Field("fontSize", Double.serializer()) { it.fontSize },
        Field("fontWeight", Double.serializer()) { it.fontWeight },
        Field("hyphens", Boolean.serializer()) { it.hyphens },
        Field("imageFilter", ImageFilter.Companion.serializer() as KSerializer<ImageFilter>) { it.imageFilter },
        Field("language", String.serializer()) { it.language?.code },
        Field("letterSpacing", Double.serializer()) { it.letterSpacing },
        Field("ligatures", Boolean.serializer()) { it.ligatures },
        Field("lineHeight", Double.serializer()) { it.lineHeight },
        Field("pageMargins", Double.serializer()) { it.pageMargins },
        Field("paragraphIndent", Double.serializer()) { it.paragraphIndent },
        Field("paragraphSpacing", Double.serializer()) { it.paragraphSpacing },
        Field("publisherStyles", Boolean.serializer()) { it.publisherStyles },
        Field("readingProgression", TextDirection.Companion.serializer() as KSerializer<TextDirection>) { it.readingProgression },
        Field("scroll", Boolean.serializer()) { it.scroll },
        Field("spread", HyphenationMode.Companion.serializer() as KSerializer<HyphenationMode>) { it.spread },
        Field("textAlign", TextAlignment.Companion.serializer() as KSerializer<TextAlignment>) { it.textAlign },
        Field("textColor", ColorSerializer) { it.textColor },
        Field("textNormalization", Boolean.serializer()) { it.textNormalization },
        Field("theme", ReaderTheme.Companion.serializer() as KSerializer<ReaderTheme>) { it.theme },
        Field("typeScale", Double.serializer()) { it.typeScale },
        Field("verticalText", Boolean.serializer()) { it.verticalText },
        Field("wordSpacing", Double.serializer()) { it.wordSpacing },
    )

    /**
     * Unlike Readium's serializer, which is typed to EpubPreferences and encodes them with their
     * generated serializer, this one casts to ReaderPreferences, so other Preferences throw
     * ClassCastException, and it writes only the listed fields whose value is not null.
     */
    override fun serialize(preferences: Preferences): String =
        JsonObject(fields.mapNotNull { field -> field.encode(preferences as ReaderPreferences)?.let { field.name to it } }.toMap()).toString()

    /**
     * Unlike Readium's serializer, which decodes EpubPreferences directly, this one decodes field
     * by field into positional ReaderPreferences arguments, so the order of fields must match the
     * constructor's parameters.
     */
    override fun deserialize(raw: String): Preferences {
        val json = Json.parseToJsonElement(raw).jsonObject
        val values = fields.map { field -> json[field.name]?.let { Json.decodeFromJsonElement(field.serializer, it) } }
        return ReaderPreferences(
            values[0] as app.reader.settings.Color2?, values[1] as ColumnMode?, values[2] as String?, values[3] as Double?,
            values[4] as Double?, values[5] as Boolean?, values[6] as ImageFilter?, (values[7] as String?)?.let { Language(it) }, values[8] as Double?,
            values[9] as Boolean?, values[10] as Double?, values[11] as Double?, values[12] as Double?, values[13] as Double?,
            values[14] as Boolean?, values[15] as TextDirection?, values[16] as Boolean?, values[17] as HyphenationMode?,
            values[18] as TextAlignment?, values[19] as app.reader.settings.Color2?, values[20] as Boolean?, values[21] as ReaderTheme?,
            values[22] as Double?, values[23] as Boolean?, values[24] as Double?,
        )
    }
}
