package app.feed

import viewmodel.FeedEvent

class ScrollToTopCollector(
  private val event: FeedEvent,
  private val owner: ResultsFragment
) {
  suspend fun collect() {
    when (event) {
      // Passes position 0, the first row; needs a live binding.
      FeedEvent.ScrollToTop -> owner.binding!!.recyclerView.h0(0)
    }
  }
}
