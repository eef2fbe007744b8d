// Obfuscated name of Readium's FileSystemError.Forbidden.
package Y9

typealias i_2 = org.readium.r2.shared.util.file.FileSystemError.Forbidden
