package app.drag

import android.net.ConnectivityManager
import android.net.Network
import app.availability.Availability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The network monitor that MainActivity names ReaderHelper: it turns ConnectivityManager's
 * callbacks into the app's [Availability]. (ReaderHelper.kt holds R8-merged library code under the
 * same name and is not built.)
 */
class ReaderHelper {
    private val state = MutableStateFlow(Availability.Unavailable)
    val status: StateFlow<Availability> = state

    var connectivityManager: ConnectivityManager? = null
        set(manager) {
            field = manager ?: return
            state.value = if (manager.activeNetwork != null) Availability.Available else Availability.Unavailable
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { state.value = Availability.Available }
                override fun onLosing(network: Network, maxMsToLive: Int) { state.value = Availability.Loosing }
                override fun onLost(network: Network) { state.value = Availability.Lost }
                override fun onUnavailable() { state.value = Availability.Unavailable }
            })
        }
}
