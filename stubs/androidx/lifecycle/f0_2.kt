// Obfuscated name of lifecycle's ViewModel.
package androidx.lifecycle

typealias f0_2 = ViewModel
