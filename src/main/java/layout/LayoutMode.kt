package layout

/**
 * How a book's pages are laid out: fixed pages, or text that reflows to the screen.
 */
enum class LayoutMode {
    FIXED,
    REFLOWABLE,
}
