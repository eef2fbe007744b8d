// Obfuscated name of Readium's Metadata (stand-in in org/readium/r2/shared/publication): s is its
// localized title, A_3 its authors. The members of the Contributor and LocalizedString they give
// (p, the contributor's localized name; b(), the string) are reached only through them here.
package J9

import org.readium.r2.shared.publication.Contributor
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Metadata

typealias z_2 = Metadata

val Metadata.s: LocalizedString? get() = localizedTitle

val Metadata.A_3: List<Contributor> get() = authors

val Contributor.p: LocalizedString get() = localizedName

fun LocalizedString.b(): String = string
