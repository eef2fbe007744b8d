package app.dates

/**
 * A moment, in milliseconds since the epoch.
 */
class Timestamp(val millis: Long)
