// Obfuscated name of Readium's ReadingProgression preference (the project's copy app.reader.settings.TextDirection).
package F9

typealias D = app.reader.settings.TextDirection
