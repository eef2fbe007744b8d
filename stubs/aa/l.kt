// Obfuscated name of Readium's HttpError.Redirection.
package aa

typealias l = org.readium.r2.shared.util.http.HttpError.Redirection
