// Obfuscated name of lifecycle's ViewModelKt: j is viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object a0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
