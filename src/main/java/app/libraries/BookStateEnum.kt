package app.libraries

/**
 * A book's running download as the library tab shows it: its progress (0 to 1) and the book's title.
 */
data class BookStateEnum(val progress: Float, val title: String)
