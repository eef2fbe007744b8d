package app.download

import F9.D
import F9.F_2
import F9.H_2
import F9.J_2
import F9.b_2
import F9.g_2
import F9.o_2
import F9.t_2
import J9.q
import J9.s
import app.book.Bookmark
import reader.PageNumberStyle
import t9.h_2
import t9.r
import w9.a
import w9.b
import w9.c
import w9.r_2
import w9.s
import java.util.Locale
import org.readium.r2.shared.util.Url

/**
 * Each constant maps an untyped value. An argument of the wrong type throws ClassCastException.
 */
enum class CssValueFormatter : (Any?) -> Any?{
    FormatLanguageCode{
        override fun invoke(value: Any?): String {
            // The name is given in the default locale; for example, "fr" gives "French" on an
            // English device.
            return Locale(value as String)
                .displayLanguage
        }
    },
    FormatLanguageCodeToTextDirection{
        override fun invoke(value: Any?): String {
            // Only trims surrounding whitespace; no direction is derived.
            return (value as String).trim()
        }
    },
    FormatCssUrlValue {
        override fun invoke(value: Any?): String {
            return "url(\"${value as Url}\")"
        }
    },
    FormatCssStringToQuoted {
        override fun invoke(value: Any?): String {
            val cssString = value as String
            // Only double quotes are escaped: Say "hi" becomes "Say \"hi\"".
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
            return bookmark.toLocator().s.q
        }
    },
    InstallFonts {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(value: Any?): Unit {
            val fontsFormatter = value as s
            // The casts are unchecked because the constants are typed as (Any?) -> Any?; each call
            // registers one face.
            fontsFormatter.a(CssValueFormatter.InstallLiterataFont as (r_2) -> Unit)
            fontsFormatter.a(CssValueFormatter.InstallLiterataFontItalic as (r_2) -> Unit)
        }
    },
    InstallLiterataFont {
        override fun invoke(value: Any?): Unit {
            val fontFormatter = value as r_2
            r_2.a(fontFormatter, "fonts/Literata-VariableFont_opsz,wght.ttf")
            fontFormatter.c = w9.h_2.NORMAL
            // Both faces use the same 200..900 range and differ only in file and c.
            fontFormatter.b(200..900)
        }
    },
    InstallLiterataFontItalic {
        override fun invoke(value: Any?): Unit {
            val fontFormatter = value as r_2
            r_2.a(fontFormatter, "fonts/Literata-Italic-VariableFont_opsz,wght.ttf")
            fontFormatter.c = w9.h_2.ITALIC
            fontFormatter.b(200..900)
        }
    },
    /** HTML for a decoration showing a page number label. */
    FormatReaderViewHtmlDecoration{
        override fun invoke(value: Any?): String {
            val decoration = value as h_2
            val actualNodes = decoration.r
            // A value that is not a PageNumberStyle renders the label as the text "null".
            val actualNodeWithData = actualNodes as? PageNumberStyle
            return  """
            <div><span class="testapp-page-number" style="background-color: var(--RS__backgroundColor) !important">${actualNodeWithData?.label}</span></div>
            """
        }
    },


    FormatDirection {
        override fun invoke(value: Any?): String {
            // Output is the constant's declared name, so renaming a constant changes the string.
            return (value as D).name
        }
    },
    // The preference enums below are matched by their ordinal order
    FormatColumnMode {
        override fun invoke(value: Any?): String {
            val column = value as g_2
            // Reordering constants changes the mapping without error; an ordinal outside the
            // listed ones throws NoWhenBranchMatchedException.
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
            return when((value as J_2).ordinal){
                0->"Light"
                1->"Dark"
                2->"Sepia"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatImageFilter {
        override fun invoke(value: Any?): String {
            // Only this mapping and the text alignment one accept null, which gives "None" here.
            return when((value as t_2?)?.ordinal) {
                null->"None"
                0->"Darken"
                1->"Invert"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatTextAlignment {
        override fun invoke(value: Any?): String {
            // A null alignment gives "Default"; the listed strings follow the declaration order.
            return when((value as H_2?)?.ordinal) {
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
            // Output is the constant's declared name, the same as FormatDirection.
            return (value as D).name
        }
    },
    FormatScrollDirection {
        override fun invoke(value: Any?): String {
            return when((value as b_2).ordinal) {
                0->"Horizontal"
                1->"Vertical"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatHyphenation {
        override fun invoke(value: Any?): String {
            return when((value as F_2).ordinal) {
                0->"Auto"
                1->"Never"
                2->"Always"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    },
    FormatImageFit {
        override fun invoke(value: Any?): String {
            return when((value as o_2).ordinal) {
                0->"Cover"
                1->"Contain"
                2->"Width"
                3->"Height"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    };

}
