/*
 * Derives the presentation in effect from a ReaderPreferences once, at construction. Some fields
 * get a fixed default when the preference is null, while the rest stay nullable. PreferencesEditor
 * builds a fresh instance for every edit, so an instance never changes.
 */
package app.reader.settings2

import app.reader.settings.Color2
import app.reader.settings.ColumnMode
import app.reader.settings.HyphenationMode
import app.reader.settings.ImageFilter
import app.reader.settings.ReaderTheme
import app.reader.settings.TextAlignment
import app.reader.settings.TextDirection
import org.readium.r2.shared.util.Language

/**
 * The presentation in effect: the [preferences], and the defaults where they ask nothing.
 */
class ReaderSettings(preferences: ReaderPreferences) {
    @JvmField val backgroundColor: Color2? = preferences.backgroundColor
    /**
     * Defaults: AUTO columns, font size 1.0, page margins 1.0, publisher styles on, LTR
     * progression, no scroll, spread NEVER, no text normalization, LIGHT theme, no vertical text.
     */
    @JvmField val columnCount: ColumnMode = preferences.columnCount ?: ColumnMode.AUTO
    @JvmField val fontFamily: String? = preferences.fontFamily
    /**
     * A fontSize preference of null gives 1.0, while 1.4 stays 1.4.
     */
    @JvmField val fontSize: Double = preferences.fontSize ?: 1.0
    @JvmField val fontWeight: Double? = preferences.fontWeight
    @JvmField val hyphens: Boolean? = preferences.hyphens
    @JvmField val imageFilter: ImageFilter? = preferences.imageFilter
    @JvmField val language: Language? = preferences.language
    @JvmField val letterSpacing: Double? = preferences.letterSpacing
    @JvmField val ligatures: Boolean? = preferences.ligatures
    /**
     * Unlike fontSize, lineHeight has no default and stays null when unset.
     */
    @JvmField val lineHeight: Double? = preferences.lineHeight
    @JvmField val pageMargins: Double = preferences.pageMargins ?: 1.0
    @JvmField val paragraphIndent: Double? = preferences.paragraphIndent
    @JvmField val paragraphSpacing: Double? = preferences.paragraphSpacing
    /**
     * Publisher styles default to true, unlike the other Boolean settings here, which default to
     * false.
     */
    @JvmField val publisherStyles: Boolean = preferences.publisherStyles ?: true
    @JvmField val readingProgression: TextDirection = preferences.readingProgression ?: TextDirection.LTR
    @JvmField val scroll: Boolean = preferences.scroll ?: false
    @JvmField val spread: HyphenationMode = preferences.spread ?: HyphenationMode.NEVER
    @JvmField val textAlign: TextAlignment? = preferences.textAlign
    @JvmField val textColor: Color2? = preferences.textColor
    @JvmField val textNormalization: Boolean = preferences.textNormalization ?: false
    /**
     * Missing theme becomes LIGHT.
     */
    @JvmField val theme: ReaderTheme = preferences.theme ?: ReaderTheme.LIGHT
    @JvmField val typeScale: Double? = preferences.typeScale
    @JvmField val verticalText: Boolean = preferences.verticalText ?: false
    @JvmField val wordSpacing: Double? = preferences.wordSpacing
}
