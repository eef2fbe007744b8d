// Stand-in for Readium's HttpError: a resource that an HTTP server did not serve (its status, or how the exchange failed).
package org.readium.r2.shared.util.http

import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.data.AccessError

sealed class HttpError(override val message: String, override val cause: Error?) : AccessError {
    class ErrorResponse(val status: Int, cause: Error? = null) : HttpError("The server answered $status.", cause)
    class MalformedResponse(cause: Error?) : HttpError("The server's answer is malformed.", cause)
    class Redirection(cause: Error?) : HttpError("The server redirected the request.", cause)
    class IO(cause: Error?) : HttpError("The exchange with the server failed.", cause)
    class Timeout(cause: Error?) : HttpError("The server did not answer in time.", cause)
    class Unreachable(cause: Error?) : HttpError("The server is unreachable.", cause)
    class SslHandshake(cause: Error?) : HttpError("The secure connection failed.", cause)
}
