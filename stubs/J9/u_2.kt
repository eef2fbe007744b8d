// Obfuscated name of Readium's Locator.Text (stand-in in org/readium/r2/shared/publication).
package J9

import org.readium.r2.shared.publication.Locator

typealias u_2 = Locator.Text
