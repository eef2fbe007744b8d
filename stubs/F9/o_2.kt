// Obfuscated name of Readium's Fit preference (the project's copy app.reader.settings.ImageFit).
package F9

typealias o_2 = app.reader.settings.ImageFit
