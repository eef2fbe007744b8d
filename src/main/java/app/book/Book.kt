package app.book

/**
 * Only id, creation, author, progression and thumbnailUrl may be null.
 */
data class Book(
    val id: Long?,
    val creation: Long?,
    val href: String,
    val title: String,
    val author: String?,
    val identifier: String,
    val progression: String?,
    val rawMediaType: String,
    val cover: String,
    val thumbnailUrl: String?,
)
