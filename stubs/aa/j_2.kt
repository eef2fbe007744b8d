// Obfuscated name of Readium's HttpError.ErrorResponse (its status: c).
package aa

typealias j_2 = org.readium.r2.shared.util.http.HttpError.ErrorResponse

val j_2.c get() = status
