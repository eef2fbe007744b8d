package app.cover

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.media3.common.MediaMetadata
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.readium.r2.shared.publication.Publication

/**
 * Builds metadata with title, author and cover for a publication.
 *
 * A missing title or author is taken from the publication's metadata.
 * The cover bitmap is decoded lazily, once, and kept as PNG bytes.
 */
class CoverLoader(
  private val publication: Publication,
  title: String?,
  author: String?,
  private val uri: Uri?,
) {
  private val scope = CoroutineScope(Dispatchers.Default)

  /** Cover image bytes, or null when there is no cover or decoding fails. */
  private val coverDeferred = scope.async(start = CoroutineStart.LAZY) {
    try {
      val buffer = ByteArrayOutputStream(COVER_BUFFER_SIZE)
      // The bitmap is requested within a 400 by 400 bound.
      val bitmap = publication.coverFitting(Size(COVER_SIZE, COVER_SIZE))
      if (bitmap != null) {
        // PNG is lossless, so COVER_QUALITY has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, COVER_QUALITY, buffer)
        buffer.toByteArray()
      } else {
        null
      }
    } catch (e: Exception) {
      // Any failure leaves the cover unset instead of failing the whole fetch.
      null
    }
  }

  private val title: String? = title
    ?: publication.manifest.metadata.localizedTitle?.string

  // First entry whose text is not blank.
  private val author: String? = author
    ?: publication.manifest.metadata.authors
      .firstOrNull { !it.localizedName.string.isBlank() }
      ?.let { it.localizedName.string }

  /**
   * Builds metadata with the title, the item count, the author and the cover.
   */
  suspend fun fetchCover(): MediaMetadata {
    val builder = MediaMetadata.Builder().apply {
      setTitle(title)
      setTotalTrackCount(publication.manifest.readingOrder.size)
      author?.let { setArtist(it) }
    }

    loadCoverBytes(builder)

    return builder.build()
  }

  /** Sets the cover on [builder]: the URI when given, else the compressed bitmap bytes. */
  suspend fun loadCoverBytes(builder: MediaMetadata.Builder) {
    // A URI takes precedence, and coverDeferred is then never awaited.
    if (uri != null) {
      builder.setArtworkUri(uri)
      return
    }
    val bytes = coverDeferred.await()
    if (bytes != null) {
      builder.setArtworkData(bytes, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
    }
  }

  /**
   * Builds metadata for the item at [index], with the title, the author and the cover.
   */
  suspend fun fetchCoverAt(index: Int): MediaMetadata {
    val builder = MediaMetadata.Builder().apply {
      // Only this builder sets the index; fetchCover sets the item count instead.
      setTrackNumber(index)
      setTitle(title)
      author?.let { setArtist(it) }
    }

    loadCoverBytes(builder)

    return builder.build()
  }

  companion object {
    private const val COVER_SIZE = 400
    private const val COVER_QUALITY = 80
    private const val COVER_BUFFER_SIZE = 4096
  }
}
