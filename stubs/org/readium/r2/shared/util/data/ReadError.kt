// Stand-in for Readium's ReadError: why the data of a resource could not be read (the access to it failed, it could not be decoded, memory ran out, or the operation is not supported).
package org.readium.r2.shared.util.data

import org.readium.r2.shared.util.Error

sealed class ReadError(override val message: String, override val cause: Error?) : Error {
    class Access(override val cause: AccessError) : ReadError("The data could not be accessed.", cause)
    class Decoding(cause: Error?) : ReadError("The data could not be decoded.", cause)
    class OutOfMemory(cause: Error?) : ReadError("The data does not fit in memory.", cause)
    class UnsupportedOperation(cause: Error?) : ReadError("The operation is not supported.", cause)
}

/**
 * Why the access to some data failed (the file system's, an HTTP server's, a content resolver's).
 */
interface AccessError : Error
