// Obfuscated name of Readium's navigator listener (the EPUB navigator's, stand-in in org/readium/r2/navigator/epub).
package v9

typealias f_2 = org.readium.r2.navigator.epub.EpubNavigatorFragment.Listener
