/*
 * Passes each paging data value straight to the feed adapter's submitData.
 */
package app.feed

import androidx.paging.PagingData
import org.readium.r2.shared.publication.Locator

class ResultsCollector(private val adapter: FeedAdapter) {

  suspend fun collect(pagingData: PagingData<Locator>) {
    adapter.submitData(pagingData)
  }
}
