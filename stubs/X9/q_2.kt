// Obfuscated name of Readium's ReadError.OutOfMemory.
package X9

typealias q_2 = org.readium.r2.shared.util.data.ReadError.OutOfMemory
