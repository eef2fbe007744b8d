// Obfuscated name of Readium's ContentResolverError.Forbidden.
package W9

typealias b_2 = org.readium.r2.shared.util.content.ContentResolverError.Forbidden
