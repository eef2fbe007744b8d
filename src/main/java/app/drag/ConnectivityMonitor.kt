package app.drag

import android.net.ConnectivityManager
import android.net.Network
import app.availability.Availability
import kotlinx.coroutines.flow.MutableStateFlow
import app.reader2.EntryRepository
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.LocatorCollection
import org.readium.r2.shared.publication.services.search.SearchTry
import org.readium.r2.shared.util.Try
import kotlinx.coroutines.flow.StateFlow

/**
 * The network monitor that MainActivity names ReaderHelper: it turns ConnectivityManager's
 * callbacks into the app's [Availability]; and, built on the reader's view model, the search's
 * next page.
 */
class ReaderHelper() {
    /**
     * The search's view model, for [refreshCollection].
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) : this() {
        this.delegate = delegate
    }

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

    suspend fun refreshCollection(): SearchTry<LocatorCollection?> {
        // With no source this returns a success wrapping null and leaves the items untouched.
        val source = (delegate as EntryRepository).searchIterator ?: return Try.success(null)
        val result = source.next()
        val model = delegate as EntryRepository
        if (result is Try.Success) {
            val collection = result.value
            val items: MutableStateFlow<List<Locator>> = model.items
            val current = items.value
            // A null collection appends nothing, so the current items stay as they are.
            val locators: List<Locator> = collection?.locators ?: emptyList()
            items.value = current + locators
        }
        return result
    }
}
