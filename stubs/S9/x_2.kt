// Obfuscated name of Readium's Try.Failure (its value: b).
package S9

typealias x_2<F> = org.readium.r2.shared.util.Try.Failure<F>

val x_2<*>.b get() = value
