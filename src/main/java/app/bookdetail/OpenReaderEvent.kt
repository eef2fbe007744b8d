package app.bookdetail

import app.reader2.BookArguments

/**
 * The book is open: start the reader with [arguments].
 */
class OpenReaderEvent(val arguments: BookArguments) : BookDetailState()
