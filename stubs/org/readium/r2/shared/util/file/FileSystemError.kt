// Stand-in for Readium's FileSystemError: a file that could not be read.
package org.readium.r2.shared.util.file

import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.data.AccessError

sealed class FileSystemError(override val message: String, override val cause: Error?) : AccessError {
    class FileNotFound(cause: Error?) : FileSystemError("The file was not found.", cause)
    class Forbidden(cause: Error?) : FileSystemError("Reading the file is not allowed.", cause)
    class IO(cause: Error?) : FileSystemError("The file could not be read.", cause)
}
