package app.asset

import X9.s

/**
 * Keeps the underlying failure as the cause, under one fixed message.
 */
class AssetReadException(override val cause: s) :
    AssetException("An error occurred while trying to read asset.", cause)
