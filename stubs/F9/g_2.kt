// Obfuscated name of Readium's ColumnCount preference (the project's copy app.reader.settings.ColumnMode).
package F9

typealias g_2 = app.reader.settings.ColumnMode
