// Obfuscated name of Readium's ReadError (stand-in in org/readium/r2/shared/util/data).
package X9

typealias s = org.readium.r2.shared.util.data.ReadError
