package app.assets

import failures.ReadFailure

/** Error reported when reading an asset fails. */
class AssetReadException(override val cause: ReadFailure) :
    AssetException("An error occurred while trying to read asset.")
