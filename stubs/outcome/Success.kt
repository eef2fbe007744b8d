// Lost name of Readium's Try.Success (stand-in in org/readium/r2/shared/util).
package outcome

import org.readium.r2.shared.util.Try

typealias Success<S> = Try.Success<S>
