// Obfuscated name of Readium's Preference, served by the project's copy (app.reader.settings.MutableState):
// a is effectiveValue, c isEffective.
package F9

import app.reader.settings.MutableState

typealias u_2 = MutableState

fun MutableState.a(): Any? = defaultValue
fun MutableState.c(): Boolean = isDirty
