// Obfuscated name of Readium's FileSystemError (stand-in in org/readium/r2/shared/util/file).
package Y9

typealias k_2 = org.readium.r2.shared.util.file.FileSystemError
