// Obfuscated name of Readium's HttpError.SslHandshake.
package aa

typealias p_2 = org.readium.r2.shared.util.http.HttpError.SslHandshake
