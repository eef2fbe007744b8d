// Obfuscated name of Readium's ContentResolverError.FileNotFound.
package W9

typealias a_2 = org.readium.r2.shared.util.content.ContentResolverError.FileNotFound
