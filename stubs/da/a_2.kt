// Obfuscated name of Readium's MediaType (stand-in in org/readium/r2/shared/util/mediatype); v is BINARY.
package da

import org.readium.r2.shared.util.mediatype.MediaType

typealias a_2 = MediaType

val MediaType.Companion.v: MediaType
    get() = MediaType.BINARY
