// Obfuscated name of Readium's ReadError.Decoding.
package X9

typealias p_2 = org.readium.r2.shared.util.data.ReadError.Decoding
