// Obfuscated name of Readium's ContentResolverError.IO.
package W9

typealias c_2 = org.readium.r2.shared.util.content.ContentResolverError.IO
