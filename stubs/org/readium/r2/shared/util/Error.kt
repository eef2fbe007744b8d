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
