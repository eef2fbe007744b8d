// Obfuscated name of Readium's Locator (stand-in in org/readium/r2/shared/publication): s is its locations.
package J9

import org.readium.r2.shared.publication.Locator

typealias v_2 = Locator

val Locator.s: Locator.Locations get() = locations
