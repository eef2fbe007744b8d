// Stand-in for Readium's Error: a message for the user, with the error that caused it.
package org.readium.r2.shared.util

interface Error {
    val message: String
    val cause: Error?
}

/**
 * An error told by its message alone, with its cause.
 */
class DebugError(override val message: String, override val cause: Error? = null) : Error

/**
 * An error that an exception caused: its message is the exception's.
 */
class ThrowableError(val throwable: Throwable) : Error {
    override val message: String get() = throwable.message ?: throwable.toString()
    override val cause: Error? get() = null
}
