// Obfuscated name of Hilt's HiltViewModelFactory.
package G5

typealias f_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
