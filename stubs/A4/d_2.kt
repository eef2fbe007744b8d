// Obfuscated name of lifecycle's ViewModelProvider; H is its getViewModel(modelClass, key).
package A4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

typealias d_2 = ViewModelProvider

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.H(modelClass: KClass<*>, key: String): ViewModel =
    get(key, (modelClass as KClass<ViewModel>).java)
