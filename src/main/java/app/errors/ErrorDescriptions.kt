package app.errors

import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError

/**
 * The stack trace of the exception behind [error] (it or one of its causes), or null when no
 * exception caused it.
 */
fun describeError(error: Error): String? {
    var current: Error? = error
    while (current != null) {
        if (current is ThrowableError) return current.throwable.stackTraceToString()
        current = current.cause
    }
    return null
}
