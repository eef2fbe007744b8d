// Stand-in for Readium's server of a publication's resources to its EPUB navigator (lost project name): it reads a chapter's text for the navigator and tells of a resource it cannot read.
package app.reader.settings2

import android.app.Application
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Url

class ResourceProvider(
    application: Application,
    private val publication: Publication,
    servedAssets: List<String>,
    disableSelectionWhenProtected: Boolean,
    private val onResourceLoadFailed: (Url, Error) -> Unit,
) {
    /**
     * The text of the resource at [link]; empty, told to [onResourceLoadFailed], when it cannot be
     * read.
     */
    fun text(link: Link): String =
        runCatching { publication.text(link) }.getOrNull() ?: "".also {
            onResourceLoadFailed(Url(link.href)!!, DebugError("Cannot read the resource ${link.href}"))
        }

    companion object
}
