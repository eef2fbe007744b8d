package app.book

/**
 * The style of a highlight; the highlights table stores its [value].
 */
enum class EntryItem(@JvmField val value: String) {
    HIGHLIGHT("highlight"),
}
