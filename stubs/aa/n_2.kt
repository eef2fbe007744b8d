// Obfuscated name of Readium's HttpError.Timeout.
package aa

typealias n_2 = org.readium.r2.shared.util.http.HttpError.Timeout
