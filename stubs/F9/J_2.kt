// Obfuscated name of Readium's Theme preference (the project's copy app.reader.settings.ReaderTheme).
package F9

typealias J_2 = app.reader.settings.ReaderTheme
