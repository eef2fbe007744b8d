// Obfuscated name of Readium's Manifest (stand-in in org/readium/r2/shared/publication): q is its
// metadata, s its reading order.
package J9

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata

typealias y_2 = Manifest

val Manifest.q: Metadata get() = metadata

val Manifest.s: List<Link> get() = readingOrder
