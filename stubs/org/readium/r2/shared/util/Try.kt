// Stand-in for Readium's Try: the result of an operation that can fail, either its value or its error.
package org.readium.r2.shared.util

sealed class Try<out S, out F> {
    class Success<out S>(val value: S) : Try<S, Nothing>()

    class Failure<out F>(val value: F) : Try<Nothing, F>()

    /** The value of a success, else null. */
    fun getOrNull(): S? = (this as? Success)?.value

    companion object {
        fun <S> success(value: S): Try<S, Nothing> = Success(value)

        fun <F> failure(value: F): Try<Nothing, F> = Failure(value)
    }
}
