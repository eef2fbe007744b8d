package reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.routes.BottomBarScreen
import kotlinx.coroutines.launch

/** The main screen's state: where the shell starts, and whether the splash screen may go. */
class MainViewModel : ViewModel() {
    val startDestination: String = BottomBarScreen.FirstTab.route

    @Volatile
    var isReady = false
        private set

    init {
        // Ready once the main thread has run its first task after the activity's creation.
        viewModelScope.launch { isReady = true }
    }
}
