// Obfuscated name of Readium's MutableFontFaceDeclaration (stand-in in org/readium/r2/navigator/epub/css): a is addSource with its defaults, c the font style, b setFontWeight.
package w9

import org.readium.r2.navigator.epub.css.FontStyle
import org.readium.r2.navigator.epub.css.MutableFontFaceDeclaration

typealias r_2 = MutableFontFaceDeclaration

fun MutableFontFaceDeclaration.Companion.a(face: MutableFontFaceDeclaration, path: String) = face.addSource(path)

var MutableFontFaceDeclaration.c: FontStyle?
    get() = fontStyle
    set(value) {
        fontStyle = value
    }

fun MutableFontFaceDeclaration.b(range: IntRange) = setFontWeight(range)
