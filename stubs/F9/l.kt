// Obfuscated name of Readium's EnumPreference, served by the project's copy (ChoiceSetting): e is supportedValues.
package F9

import app.reader.settings.ChoiceSetting

typealias l = ChoiceSetting

fun ChoiceSetting.e(): List<*> = choices
