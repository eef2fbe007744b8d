package app.bookdetail

/**
 * The outcome of opening a book for the reader, sent on the book screen's events.
 */
sealed class BookDetailState
