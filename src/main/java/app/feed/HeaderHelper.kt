package app.feed

class HeaderHelper(
  private val fragment: ResultsFragment,
) {
  // A new section starts where an entry's section differs from the one before it
  fun isNewSection(position: Int): Boolean {

    val items = fragment.viewModel.items.value

    // Position 0 always starts a section, even when the list is empty.
    if (position == 0) return true
    // Out-of-range positions never start a section.
    if (position < 0 || position >= items.size) return false
    val previous = items.getOrNull(position - 1)
    val current = items.getOrNull(position)
    return current?.title != previous?.title
  }

  fun getHeaderText(position: Int): String {
    val title = fragment.viewModel.items.value.getOrNull(position)?.title
    // Empty text when the position is out of range or the entry has no section.
    return title ?: ""
  }

}
