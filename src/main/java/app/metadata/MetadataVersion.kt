package app.metadata

class MetadataVersion(
    versionArray: IntArray,
    val preRelease: Boolean
) : BinaryVersion(*versionArray) {

    companion object {
        @JvmField
        val LATEST_STABLE = MetadataVersion(intArrayOf(2, 1, 0), false)

        @JvmField
        val NEXT_STABLE: MetadataVersion

        init {
            val latestStable = LATEST_STABLE
            // 1.9 is followed by 2.0 rather than 1.10; otherwise minor is bumped, so 2.1.0 gives
            // 2.2.0.
            NEXT_STABLE = if (latestStable.major == 1 && latestStable.minor == 9) {
                MetadataVersion(intArrayOf(2, 0, 0), false)
            } else {
                MetadataVersion(intArrayOf(latestStable.major, latestStable.minor + 1, 0), false)
            }
            MetadataVersion(IntArray(0), false)
        }
    }

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        // Pre-release versions may read only up to the latest stable; others up to one minor
        // ahead.
        val limit = if (this.preRelease) LATEST_STABLE else NEXT_STABLE
        // The newer of the limit and the language version is the highest readable version
        val effective = if (limit.major > metadataVersionFromLanguageVersion.major ||
            limit.major >= metadataVersionFromLanguageVersion.major && limit.minor > metadataVersionFromLanguageVersion.minor
        ) {
            limit
        } else {
            metadataVersionFromLanguageVersion
        }

        // 1.0 and every 0.x version are never compatible.
        if (major == 1 && minor == 0 || major == 0) {
            return false
        }
        // Patch is ignored: with effective 2.2, 2.2.5 passes and 2.3.0 fails.
        return !(major > effective.major || major >= effective.major && minor > effective.minor)
    }
}
