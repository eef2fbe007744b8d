package app.book

import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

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
) {
    /** The library folder that the book was added from, as AddFoldersTask keeps it; null for a downloaded book. */
    val folder: String?
        get() {
            val uri = Uri.parse(identifier)
            return when {
                uri.scheme == "file" -> Uri.fromFile(File(uri.path!!).parentFile!!).toString()
                uri.scheme == "content" && DocumentsContract.isTreeUri(uri) ->
                    DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)).toString()
                else -> null
            }
        }
}
