// Obfuscated name of Readium's ReadError.UnsupportedOperation.
package X9

typealias r_2 = org.readium.r2.shared.util.data.ReadError.UnsupportedOperation
