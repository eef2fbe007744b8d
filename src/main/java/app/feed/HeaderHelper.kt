package app.feed

class HeaderHelper(
  private val fragment: ResultsFragment,
) {
  // A new section starts where an entry's section differs from the one before it
  fun isNewSection(position: Int): Boolean {

    val feed = fragment.viewModel.items.value

    // Position 0 always starts a section, even when the list is empty.
    if (position == 0) return true
    // Out-of-range positions never start a section.
    if (position < 0 || position >= feed.size) return false
    val prevFeed = feed.getOrNull(position - 1)
    val actFeed = feed.getOrNull(position)
    return actFeed?.title != prevFeed?.title
  }

  fun getHeaderText(position: Int): String {
    val feedId = fragment.viewModel.items.value.getOrNull(position)?.title
    // Empty text when the position is out of range or the entry has no section.
    return feedId ?: ""
  }

}
