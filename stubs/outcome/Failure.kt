// Lost name of Readium's Try.Failure (stand-in in org/readium/r2/shared/util); error is its value.
package outcome

import org.readium.r2.shared.util.Try

typealias Failure<F> = Try.Failure<F>

val <F> Try.Failure<F>.error: F get() = value
