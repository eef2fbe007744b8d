package app.reader.settings

/**
 * A font family, by its CSS name.
 */
data class FontFamily(val name: String)
