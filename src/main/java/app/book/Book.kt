package app.book

/**
 * Only id, creationDate, author, progression and thumbnailUrl may be null.
 */
data class Book(
    @JvmField val id: Long?,
    @JvmField val creationDate: Long?,
    @JvmField val href: String,
    @JvmField val title: String,
    @JvmField val author: String?,
    @JvmField val identifier: String,
    @JvmField val progression: String?,
    @JvmField val mediaType: String,
    @JvmField val cover: String,
    @JvmField val thumbnailUrl: String?,
)
