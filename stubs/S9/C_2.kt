// Obfuscated name of Readium's Url (stand-in in org/readium/r2/shared/util).
package S9

typealias C_2 = org.readium.r2.shared.util.Url
