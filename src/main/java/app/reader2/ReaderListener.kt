package app.reader2

/**
 * The listener of the reader's navigator.
 */
class ReaderListener(@JvmField val reader: EditorFragment)
