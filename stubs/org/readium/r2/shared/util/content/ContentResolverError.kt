// Stand-in for Readium's ContentResolverError: content that Android's content resolver did not give.
package org.readium.r2.shared.util.content

import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.data.AccessError

sealed class ContentResolverError(override val message: String, override val cause: Error?) : AccessError {
    class FileNotFound(cause: Error?) : ContentResolverError("The content was not found.", cause)
    class Forbidden(cause: Error?) : ContentResolverError("Reading the content is not allowed.", cause)
    class IO(cause: Error?) : ContentResolverError("The content could not be read.", cause)
    class NotAvailable(cause: Error?) : ContentResolverError("The content is not available.", cause)
}
