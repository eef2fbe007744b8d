// Obfuscated name of Readium's Axis preference (the project's copy app.reader.settings.ScrollDirection).
package F9

typealias b_2 = app.reader.settings.ScrollDirection
