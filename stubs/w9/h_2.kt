// Obfuscated name of Readium's FontStyle (stand-in in org/readium/r2/navigator/epub/css).
package w9

typealias h_2 = org.readium.r2.navigator.epub.css.FontStyle
