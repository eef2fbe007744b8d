package app.codec

/**
 * An object containing default properties to be used for [TimeZoneHolder].
 */
internal object TimeZoneDefaults {
    /** The default instance of TimeZoneHolder. */
    val defaultHolder = TimeZoneHolder()
}
