package app.feedback

import org.readium.r2.shared.util.content.ContentResolverError
import org.readium.r2.shared.util.data.ReadError
import org.readium.r2.shared.util.file.FileSystemError
import org.readium.r2.shared.util.http.HttpError

fun ReadError.toErrorMessage(): ErrorSnackbar {
    // Each error maps to a snackbar message resource. The wrapped error is passed as the
    // cause, except in the final fallback, which passes this. No branch has an else over
    // the sealed types, so a new subtype needs its own branch here.
    return when (this) {
        is ReadError.Access -> {
            when (val cause = this.cause) {
                is HttpError -> {
                    when (cause) {
                        is HttpError.ErrorResponse -> when (cause.status) {
                            403 -> ErrorSnackbar(2131952114, arrayOf(), cause)
                            404 -> ErrorSnackbar(2131952115, arrayOf(), cause)
                            else -> ErrorSnackbar(2131952118, arrayOf(), cause)
                        }
                        is HttpError.MalformedResponse -> ErrorSnackbar(2131952118, arrayOf(), cause)
                        is HttpError.Redirection -> ErrorSnackbar(2131952118, arrayOf(), cause)
                        is HttpError.IO -> ErrorSnackbar(2131952118, arrayOf(), cause)
                        is HttpError.Timeout -> ErrorSnackbar(2131952116, arrayOf(), cause)
                        is HttpError.Unreachable -> ErrorSnackbar(2131952117, arrayOf(), cause)
                        is HttpError.SslHandshake -> ErrorSnackbar(2131952119, arrayOf(), cause)
                    }
                }
                is FileSystemError -> {
                    when (cause) {
                        is FileSystemError.FileNotFound -> ErrorSnackbar(2131952110, arrayOf(), cause)
                        is FileSystemError.Forbidden -> ErrorSnackbar(2131952108, arrayOf(), cause)
                        is FileSystemError.IO -> ErrorSnackbar(2131952111, arrayOf(), cause)
                    }
                }
                is ContentResolverError -> {
                    when (cause) {
                        is ContentResolverError.FileNotFound -> ErrorSnackbar(2131952110, arrayOf(), cause)
                        is ContentResolverError.Forbidden -> ErrorSnackbar(2131952108, arrayOf(), cause)
                        is ContentResolverError.IO -> ErrorSnackbar(2131952111, arrayOf(), cause)
                        is ContentResolverError.NotAvailable -> ErrorSnackbar(2131951788, arrayOf(), cause)
                    }
                }
                else -> ErrorSnackbar(2131951788, arrayOf(), this)
            }
        }
        is ReadError.Decoding -> ErrorSnackbar(2131952113, arrayOf(), this)
        is ReadError.OutOfMemory -> ErrorSnackbar(2131952120, arrayOf(), this)
        is ReadError.UnsupportedOperation -> ErrorSnackbar(2131952122, arrayOf(), this)
    }
}
