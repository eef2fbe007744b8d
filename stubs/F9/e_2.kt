// Obfuscated name of Readium's preferences Color, served by the project's copy (Color2): a is its int.
package F9

import app.reader.settings.Color2

typealias e_2 = Color2

val Color2.a: Int get() = value
