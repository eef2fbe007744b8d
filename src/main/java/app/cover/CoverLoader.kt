package app.cover

import J9.A_3
import J9.F_2
import J9.b
import J9.p
import J9.q
import J9.s
import J9.x
import Z8.a_2
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import java.io.ByteArrayOutputStream
import n2.H_2
import reader.text.Q
import w7.*

/**
 * Builds metadata with title, language and cover for a publication.
 *
 * A missing title or language is taken from the publication's metadata.
 * The cover bitmap is decoded lazily, once, and kept as PNG bytes.
 */
class CoverLoader(
  private val publication: F_2,
  title: String?,
  language: String?,
  private val uri: Uri?,
) {
  private val scope = b(J_2.a)

  /** Cover image bytes, or null when there is no cover or decoding fails. */
  private val coverDeferred = f(scope, start = z_2.LAZY) {
    try {
      val buffer = ByteArrayOutputStream(COVER_BUFFER_SIZE)
      // The bitmap is requested within a 400 by 400 bound.
      val bitmap = publication.x(Size(COVER_SIZE, COVER_SIZE))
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
    ?: publication.p.q.s?.b()

  // First entry whose text is not blank.
  private val language: String? = language
    ?: publication.p.q.A_3
      .firstOrNull { !it.p.b().Q() }
      ?.let { it.p.b() }

  /**
   * Builds metadata with the title, the item count, the language and the cover.
   */
  suspend fun fetchCover(): H_2 {
    val builder = a_2().apply {
      a = title
      o = publication.p.s.size
      language?.let { b = it }
    }

    loadCoverBytes(builder)

    return H_2(builder)
  }

  /** Sets the cover on [builder]: the URI when given, else the compressed bitmap bytes. */
  suspend fun loadCoverBytes(builder: a_2) {
    // A URI takes precedence, and coverDeferred is then never awaited.
    if (uri != null) {
      builder.m = uri
      return
    }
    val bytes = coverDeferred.z()
    if (bytes != null) {
      builder.e(bytes, 3)
    }
  }

  /**
   * Builds metadata for the item at [index], with the title, the language and the cover.
   */
  suspend fun fetchCoverAt(index: Int): H_2 {
    val builder = a_2().apply {
      // Only this builder sets the index; fetchCover sets the item count instead.
      n = index
      a = title
      language?.let { b = it }
    }

    loadCoverBytes(builder)

    return H_2(builder)
  }

  companion object {
    private const val COVER_SIZE = 400
    private const val COVER_QUALITY = 80
    private const val COVER_BUFFER_SIZE = 4096
  }
}
