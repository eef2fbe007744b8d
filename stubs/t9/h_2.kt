// Obfuscated name of Readium's Decoration (stand-in in org/readium/r2/navigator): r is its style.
package t9

import org.readium.r2.navigator.Decoration

typealias h_2 = Decoration

val Decoration.r: Decoration.Style get() = style
