// Obfuscated name of Readium's ContentResolverError.NotAvailable.
package W9

typealias d_2 = org.readium.r2.shared.util.content.ContentResolverError.NotAvailable
