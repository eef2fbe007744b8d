/*
 * Named conversion functions: each enum constant maps an untyped value to a string or value for
 * reader CSS, fonts, bookmarks or preference labels. Each constant casts its input to the one type
 * it expects, so a value of the wrong type throws ClassCastException. Preference formatters map an
 * enum ordinal to a fixed label and throw NoWhenBranchMatchedException for any ordinal outside
 * their table. InstallFonts passes two other constants as font-face builders. The constants hold
 * no state.
 */
package app.download

import app.book.Bookmark
import app.reader.settings.ColumnMode
import app.reader.settings.HyphenationMode
import app.reader.settings.ImageFilter
import app.reader.settings.ImageFit
import app.reader.settings.ReaderTheme
import app.reader.settings.ScrollDirection
import app.reader.settings.TextAlignment
import app.reader.settings.TextDirection
import reader.PageNumberStyle
import java.util.Locale
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.epub.css.FontStyle
import org.readium.r2.navigator.epub.css.MutableFontFaceDeclaration
import org.readium.r2.navigator.epub.css.MutableFontFamilyDeclaration
import org.readium.r2.shared.util.Url

/**
 * Implementing (Any?) -> Any? lets each constant be passed wherever a plain function is expected;
 * constants narrow the return type.
 */
enum class CssValueFormatter : (Any?) -> Any?{
    FormatLanguageCode{
        override fun invoke(value: Any?): String {
            // The language name comes in the device's default locale; for example, "fr" gives
            // "French" on an English device.
            return Locale(value as String)
                .displayLanguage
        }
    },
    FormatLanguageCodeToTextDirection{
        override fun invoke(value: Any?): String {
            // Only trims surrounding whitespace; the code is returned as it is, not turned into a
            // direction.
            return (value as String).trim()
        }
    },
    FormatCssUrlValue {
        override fun invoke(value: Any?): String {
            // Wraps the Url's string form in url("…") for a CSS property value.
            return "url(\"${value as Url}\")"
        }
    },
    FormatCssStringToQuoted {
        override fun invoke(value: Any?): String {
            val cssString = value as String
            val escapedCssString = cssString
                .replace("\"","\\\"")
            return "\"$escapedCssString\""
        }
    },
    BookmarkResourceIndex {
        override fun invoke(value: Any?): Any? {
            val bookmark = value as Bookmark
            return bookmark.resourceIndex
        }
    } ,
    BookmarkProgress{
        override fun invoke(value: Any?): Any? {
            val bookmark = value as Bookmark
            // progression comes from the Locator that Bookmark.toLocator builds and can be null.
            return bookmark.toLocator().locations.progression
        }
    },
    InstallFonts {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(value: Any?): Unit {
            val fontFamily = value as MutableFontFamilyDeclaration
            // Each constant is itself a function, so after the cast it serves as the builder
            // addFontFace applies to a new face declaration.
            fontFamily.addFontFace(CssValueFormatter.InstallLiterataFont as (MutableFontFaceDeclaration) -> Unit)
            fontFamily.addFontFace(CssValueFormatter.InstallLiterataFontItalic as (MutableFontFaceDeclaration) -> Unit)
        }
    },
    InstallLiterataFont {
        override fun invoke(value: Any?): Unit {
            val fontFace = value as MutableFontFaceDeclaration
            fontFace.addSource("fonts/Literata-VariableFont_opsz,wght.ttf")
            // Upright text uses the normal-style file; InstallLiterataFontItalic pairs its file
            // with ITALIC.
            fontFace.fontStyle = FontStyle.NORMAL
            // Both faces use the same 200..900 range and differ only in file and font style.
            fontFace.setFontWeight(200..900)
        }
    },
    InstallLiterataFontItalic {
        override fun invoke(value: Any?): Unit {
            val fontFace = value as MutableFontFaceDeclaration
            fontFace.addSource("fonts/Literata-Italic-VariableFont_opsz,wght.ttf")
            fontFace.fontStyle = FontStyle.ITALIC
            fontFace.setFontWeight(200..900)
        }
    },
    /** HTML for a decoration showing a page number label. */
    FormatReaderViewHtmlDecoration{
        override fun invoke(value: Any?): String {
            val decoration = value as Decoration
            val style = decoration.style
            val pageNumberStyle = style as? PageNumberStyle
            // A style that is not a PageNumberStyle makes the safe cast yield null, and the
            // template then prints "null". The background uses the theme's --RS__backgroundColor.
            return  """
            <div><span class="testapp-page-number" style="background-color: var(--RS__backgroundColor) !important">${pageNumberStyle?.label}</span></div>
            """
        }
    },


    FormatDirection {
        override fun invoke(value: Any?): String {
            // name is the TextDirection constant's declared name, unchanged.
            return (value as TextDirection).name
        }
    },
    // The preference enums below are matched by their ordinal order
    FormatColumnMode {
        override fun invoke(value: Any?): String {
            val column = value as ColumnMode
            // Adding a constant to ColumnMode makes this throw, and reordering its constants swaps
            // the labels; for example, ordinal 0 gives "Auto".
            return when(column.ordinal){
                0->"Auto"
                1-> "1"
                2-> "2"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatTheme{
        override fun invoke(value: Any?): String {
            return when((value as ReaderTheme).ordinal){
                0->"Light"
                1->"Dark"
                2->"Sepia"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatImageFilter {
        override fun invoke(value: Any?): String {
            // The cast is to a nullable type, so null gives "None" instead of failing; ordinal 0
            // gives "Darken".
            return when((value as ImageFilter?)?.ordinal) {
                null->"None"
                0->"Darken"
                1->"Invert"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatTextAlignment {
        override fun invoke(value: Any?): String {
            // Null means no alignment is set and gives "Default"; the table covers ordinals 0 to
            // 5.
            return when((value as TextAlignment?)?.ordinal) {
                null->"Default"
                0->"Center"
                1->"Justify"
                2->"Start"
                3->"End"
                4->"Left"
                5->"Right"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatTextDirection {
        override fun invoke(value: Any?): String {
            return (value as TextDirection).name
        }
    },
    FormatScrollDirection {
        override fun invoke(value: Any?): String {
            return when((value as ScrollDirection).ordinal) {
                0->"Horizontal"
                1->"Vertical"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatHyphenation {
        override fun invoke(value: Any?): String {
            // Three hyphenation modes, ordinals 0 to 2; ordinal 1 gives "Never".
            return when((value as HyphenationMode).ordinal) {
                0->"Auto"
                1->"Never"
                2->"Always"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatImageFit {
        override fun invoke(value: Any?): String {
            // Four fit modes, ordinals 0 to 3; ordinal 2 gives "Width".
            return when((value as ImageFit).ordinal) {
                0->"Cover"
                1->"Contain"
                2->"Width"
                3->"Height"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    };

}
