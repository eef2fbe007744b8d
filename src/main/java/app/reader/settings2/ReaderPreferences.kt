/*
 * Holds the presentation a reader asked for, with every field nullable and null meaning no
 * request. combine layers another ReaderPreferences over this one field by field. ReaderSettings
 * then turns a ReaderPreferences into values in effect.
 */
package app.reader.settings2

import app.reader.settings.Color2
import app.reader.settings.ColumnMode
import app.reader.settings.HyphenationMode
import app.reader.settings.ImageFilter
import app.reader.settings.Preferences
import app.reader.settings.ReaderTheme
import app.reader.settings.TextAlignment
import app.reader.settings.TextDirection
import org.readium.r2.shared.util.Language

/**
 * What the reader asked of a reflowable book's presentation; null where nothing was asked. The
 * spread is a [HyphenationMode] (auto, never, always).
 */
data class ReaderPreferences(
    @JvmField val backgroundColor: Color2? = null,
    @JvmField val columnCount: ColumnMode? = null,
    @JvmField val fontFamily: String? = null,
    @JvmField val fontSize: Double? = null,
    @JvmField val fontWeight: Double? = null,
    @JvmField val hyphens: Boolean? = null,
    @JvmField val imageFilter: ImageFilter? = null,
    @JvmField val language: Language? = null,
    @JvmField val letterSpacing: Double? = null,
    @JvmField val ligatures: Boolean? = null,
    @JvmField val lineHeight: Double? = null,
    @JvmField val pageMargins: Double? = null,
    @JvmField val paragraphIndent: Double? = null,
    @JvmField val paragraphSpacing: Double? = null,
    @JvmField val publisherStyles: Boolean? = null,
    @JvmField val readingProgression: TextDirection? = null,
    @JvmField val scroll: Boolean? = null,
    @JvmField val spread: HyphenationMode? = null,
    @JvmField val textAlign: TextAlignment? = null,
    @JvmField val textColor: Color2? = null,
    @JvmField val textNormalization: Boolean? = null,
    @JvmField val theme: ReaderTheme? = null,
    @JvmField val typeScale: Double? = null,
    @JvmField val verticalText: Boolean? = null,
    @JvmField val wordSpacing: Double? = null,
) : Preferences {
    /**
     * These preferences, with those [preferences] sets put over them.
     */
    override fun combine(preferences: Preferences): Preferences {
        // The cast throws ClassCastException for any other Preferences type.
        val other = preferences as ReaderPreferences
        // Arguments are positional, so they must follow the 25 properties' declaration order. Each
        // takes the other's value when it is non-null, else this one's. For example, if this has
        // fontSize 1.2 and other has fontSize null and theme DARK, the result has fontSize 1.2 and
        // theme DARK. A null in other never clears a value set here.
        return ReaderPreferences(
            other.backgroundColor ?: backgroundColor, other.columnCount ?: columnCount, other.fontFamily ?: fontFamily,
            other.fontSize ?: fontSize, other.fontWeight ?: fontWeight, other.hyphens ?: hyphens,
            other.imageFilter ?: imageFilter, other.language ?: language, other.letterSpacing ?: letterSpacing,
            other.ligatures ?: ligatures, other.lineHeight ?: lineHeight, other.pageMargins ?: pageMargins,
            other.paragraphIndent ?: paragraphIndent, other.paragraphSpacing ?: paragraphSpacing,
            other.publisherStyles ?: publisherStyles, other.readingProgression ?: readingProgression,
            other.scroll ?: scroll, other.spread ?: spread, other.textAlign ?: textAlign, other.textColor ?: textColor,
            other.textNormalization ?: textNormalization, other.theme ?: theme, other.typeScale ?: typeScale,
            other.verticalText ?: verticalText, other.wordSpacing ?: wordSpacing,
        )
    }
}
