// Obfuscated name of Readium's ContentResolverError (stand-in in org/readium/r2/shared/util/content).
package W9

typealias e_2 = org.readium.r2.shared.util.content.ContentResolverError
