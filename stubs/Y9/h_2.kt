// Obfuscated name of Readium's FileSystemError.FileNotFound.
package Y9

typealias h_2 = org.readium.r2.shared.util.file.FileSystemError.FileNotFound
