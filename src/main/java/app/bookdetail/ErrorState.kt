package app.bookdetail

import app.reader2.PublicationException

/**
 * Carries the failure from openBook to the events channel.
 */
class ErrorState(val error: PublicationException) : BookDetailState()
