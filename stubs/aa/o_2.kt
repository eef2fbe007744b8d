// Obfuscated name of Readium's HttpError.Unreachable.
package aa

typealias o_2 = org.readium.r2.shared.util.http.HttpError.Unreachable
