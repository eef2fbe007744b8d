package app.reader2

/**
 * Events of the search results screen.
 */
sealed class FeedEvent {
    /**
     * A new search started: back to the first result.
     */
    object ScrollToTop : FeedEvent()
}
