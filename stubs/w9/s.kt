// Obfuscated name of Readium's MutableFontFamilyDeclaration (stand-in in org/readium/r2/navigator/epub/css): a is addFontFace.
package w9

import org.readium.r2.navigator.epub.css.MutableFontFaceDeclaration
import org.readium.r2.navigator.epub.css.MutableFontFamilyDeclaration

typealias s = MutableFontFamilyDeclaration

fun MutableFontFamilyDeclaration.a(builderAction: (MutableFontFaceDeclaration) -> Unit) = addFontFace(builderAction)
