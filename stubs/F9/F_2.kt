// Obfuscated name of Readium's Spread preference (the project's copy app.reader.settings.HyphenationMode).
package F9

typealias F_2 = app.reader.settings.HyphenationMode
