// Obfuscated name of Readium's HttpError.IO.
package aa

typealias m = org.readium.r2.shared.util.http.HttpError.IO
