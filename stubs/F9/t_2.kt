// Obfuscated name of Readium's ImageFilter preference (the project's copy app.reader.settings.ImageFilter).
package F9

typealias t_2 = app.reader.settings.ImageFilter
