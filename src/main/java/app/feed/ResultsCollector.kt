package app.feed

import x3.G0_2

class ResultsCollector(private val adapter: FeedAdapter) {

  /**
   * Suspending, so the collecting coroutine waits until submitData returns.
   */
  suspend fun collect(it: G0_2) {
    adapter.submitData(it)
  }
}
