// Obfuscated name of Readium's HttpError (stand-in in org/readium/r2/shared/util/http).
package aa

typealias q_2 = org.readium.r2.shared.util.http.HttpError
