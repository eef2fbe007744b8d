// Obfuscated name of Readium's RangePreference, served by the project's copy (SettingState): formatValue
// writes a value for the row.
package F9

import app.reader.settings.SettingState

typealias A_2 = SettingState

fun SettingState.formatValue(value: Comparable<*>): String = "%.1f".format(value)
