// Obfuscated name of Readium's ReadError.Access (its access error: c).
package X9

typealias o_2 = org.readium.r2.shared.util.data.ReadError.Access

val o_2.c get() = cause
