// Obfuscated name of Readium's Locator.Locations (stand-in in org/readium/r2/shared/publication): q is the progression.
package J9

import org.readium.r2.shared.publication.Locator

typealias t_2 = Locator.Locations

val Locator.Locations.q: Double? get() = progression
