package app.reader2

/**
 * What became of adding a bookmark: SuccessEvent or FailureEvent.
 */
abstract class ResultEvent
