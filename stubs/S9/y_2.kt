// Obfuscated name of Readium's Try.Success.
package S9

typealias y_2<S> = org.readium.r2.shared.util.Try.Success<S>
