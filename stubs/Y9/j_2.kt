// Obfuscated name of Readium's FileSystemError.IO.
package Y9

typealias j_2 = org.readium.r2.shared.util.file.FileSystemError.IO
