/*
 * Wraps a Readium ReadError as an AssetException with a fixed message.
 */
package app.asset

import org.readium.r2.shared.util.data.ReadError

class AssetReadException(override val cause: ReadError) :
    AssetException("An error occurred while trying to read asset.", cause)
