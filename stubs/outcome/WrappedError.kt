// Lost name of a Readium error that wraps another error as its cause, with its message.
package outcome

import org.readium.r2.shared.util.Error

class WrappedError(override val cause: Error?) : Error {
    override val message: String get() = cause?.message.orEmpty()
}
