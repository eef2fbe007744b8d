/*
 * Maps a Readium read error to the snackbar that reports it by choosing a message resource from
 * the error's kind. Access errors are split by the type of their cause. HTTP, file-system and
 * content-resolver causes each get messages for their own subtypes, and any other cause falls back
 * to the unexpected-error message. Decoding, out-of-memory and unsupported-operation errors each
 * have their own message.
 */
package app.feedback

import java.net.HttpURLConnection
import org.readium.r2.shared.util.content.ContentResolverError
import org.readium.r2.shared.util.data.ReadError
import org.readium.r2.shared.util.file.FileSystemError
import org.readium.r2.shared.util.http.HttpError
import org.soldenex.wsreader.R

/**
 * Every snackbar here gets an empty argument array, so none of the chosen messages is formatted
 * with values.
 */
fun ReadError.toErrorMessage(): ErrorSnackbar {
    // Each error maps to a snackbar message resource. The wrapped error is passed as the
    // cause, except in the final fallback, which passes this. No branch has an else over
    // the sealed types, so a new subtype needs its own branch here.
    return when (this) {
        is ReadError.Access -> {
            // The cause is bound to a local val so that each nested when can check its subtype.
            when (val cause = this.cause) {
                is HttpError -> {
                    // Malformed responses, redirections and IO failures share the generic HTTP
                    // message. Timeouts, unreachable hosts and SSL handshake failures get their
                    // own messages.
                    when (cause) {
                        is HttpError.ErrorResponse -> when (cause.status) {
                            // Only statuses 403 and 404 get their own messages. Any other status,
                            // such as 500, shows the generic HTTP error.
                            HttpURLConnection.HTTP_FORBIDDEN -> ErrorSnackbar(R.string.error_http_forbidden, arrayOf(), cause)
                            HttpURLConnection.HTTP_NOT_FOUND -> ErrorSnackbar(R.string.error_http_not_found, arrayOf(), cause)
                            else -> ErrorSnackbar(R.string.error_http, arrayOf(), cause)
                        }
                        is HttpError.MalformedResponse -> ErrorSnackbar(R.string.error_http, arrayOf(), cause)
                        is HttpError.Redirection -> ErrorSnackbar(R.string.error_http, arrayOf(), cause)
                        is HttpError.IO -> ErrorSnackbar(R.string.error_http, arrayOf(), cause)
                        is HttpError.Timeout -> ErrorSnackbar(R.string.error_http_timeout, arrayOf(), cause)
                        is HttpError.Unreachable -> ErrorSnackbar(R.string.error_http_unreachable, arrayOf(), cause)
                        is HttpError.SslHandshake -> ErrorSnackbar(R.string.error_http_ssl, arrayOf(), cause)
                    }
                }
                is FileSystemError -> {
                    // Missing, forbidden and IO failures use the same three messages as the
                    // matching content-resolver errors below.
                    when (cause) {
                        is FileSystemError.FileNotFound -> ErrorSnackbar(R.string.error_read_not_found, arrayOf(), cause)
                        is FileSystemError.Forbidden -> ErrorSnackbar(R.string.error_read_forbidden, arrayOf(), cause)
                        is FileSystemError.IO -> ErrorSnackbar(R.string.error_read_io, arrayOf(), cause)
                    }
                }
                is ContentResolverError -> {
                    // NotAvailable has no read message of its own, so it shows the
                    // unexpected-error text.
                    when (cause) {
                        is ContentResolverError.FileNotFound -> ErrorSnackbar(R.string.error_read_not_found, arrayOf(), cause)
                        is ContentResolverError.Forbidden -> ErrorSnackbar(R.string.error_read_forbidden, arrayOf(), cause)
                        is ContentResolverError.IO -> ErrorSnackbar(R.string.error_read_io, arrayOf(), cause)
                        is ContentResolverError.NotAvailable -> ErrorSnackbar(R.string.error_unexpected, arrayOf(), cause)
                    }
                }
                else -> ErrorSnackbar(R.string.error_unexpected, arrayOf(), this)
            }
        }
        is ReadError.Decoding -> ErrorSnackbar(R.string.error_read_decoding, arrayOf(), this)
        is ReadError.OutOfMemory -> ErrorSnackbar(R.string.error_out_of_memory, arrayOf(), this)
        is ReadError.UnsupportedOperation -> ErrorSnackbar(R.string.error_unsupported_operation, arrayOf(), this)
    }
}
