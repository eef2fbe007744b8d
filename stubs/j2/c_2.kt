// Obfuscated name of lifecycle's CreationExtras.
package j2

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
