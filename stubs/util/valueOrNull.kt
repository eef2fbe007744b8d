// Lost name of Readium's Try.getOrNull (stand-in in org/readium/r2/shared/util): the value of a success, else null.
package util

import org.readium.r2.shared.util.Try

fun <S> Try<S, *>.valueOrNull(): S? = (this as? Try.Success<S>)?.value
