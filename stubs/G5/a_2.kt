// Obfuscated name of Hilt's DefaultViewModelFactories.ActivityEntryPoint.
package G5

typealias a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
