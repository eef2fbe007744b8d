// Obfuscated name of Readium's HttpError.MalformedResponse.
package aa

typealias k_2 = org.readium.r2.shared.util.http.HttpError.MalformedResponse
