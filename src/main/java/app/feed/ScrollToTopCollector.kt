/*
 * Reacts to one feed event by jumping the fragment's list back to position zero.
 */
package app.feed

import app.reader2.FeedEvent

class ScrollToTopCollector(
  private val event: FeedEvent,
  private val owner: ResultsFragment
) {
  fun collect() {
    when (event) {
      FeedEvent.ScrollToTop -> owner.binding!!.recyclerView.scrollToPosition(0)
    }
  }
}
