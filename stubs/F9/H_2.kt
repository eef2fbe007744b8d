// Obfuscated name of Readium's TextAlign preference (the project's copy app.reader.settings.TextAlignment).
package F9

typealias H_2 = app.reader.settings.TextAlignment
