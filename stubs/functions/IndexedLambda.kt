// Readium's lambdas merged into one class by id (lost name); id 2, the one built code makes, hands a resource that failed to load on to the navigator's listener.
package functions

import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Url

class IndexedLambda(private val id: Int, private val captured: Any?) : (Url, Error) -> Unit {
    override fun invoke(url: Url, error: Error) {
        (captured as EpubNavigatorFragment.Listener?)?.onResourceLoadFailed(url, error)
    }
}
