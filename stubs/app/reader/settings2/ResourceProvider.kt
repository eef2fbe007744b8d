// Stand-in for Readium's server of a publication's resources to its EPUB navigator (lost project name): it reads a chapter's text for the navigator and tells of a resource it cannot read.
package app.reader.settings2

import android.app.Application
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.ReadError
import org.readium.r2.shared.util.file.FileSystemError

class ResourceProvider(
    application: Application,
    private val publication: Publication,
    servedAssets: List<String>,
    disableSelectionWhenProtected: Boolean,
    private val onResourceLoadFailed: (Url, ReadError) -> Any?,
) {
    /**
     * The text of the resource at [link]; empty, told to [onResourceLoadFailed], when it cannot be
     * read: not in the publication, or not XHTML that parses.
     */
    fun text(link: Link): String {
        val text = try {
            publication.text(link)
        } catch (e: Exception) {
            onResourceLoadFailed(Url(link.href)!!, ReadError.Decoding(ThrowableError(e)))
            return ""
        }
        return text ?: "".also { onResourceLoadFailed(Url(link.href)!!, ReadError.Access(FileSystemError.FileNotFound(null))) }
    }

    companion object
}
