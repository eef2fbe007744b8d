package app.metadata

/**
 * Missing components read as -1, so (2) gives major 2, minor -1, patch -1 and compares below any
 * real minor.
 */
abstract class BinaryVersion(
    vararg numbers: Int
) {

    val versionArray: IntArray = numbers

    val major: Int = numbers.getOrNull(0) ?: -1

    val minor: Int = numbers.getOrNull(1) ?: -1

    val patch: Int = numbers.getOrNull(2) ?: -1

    // Components after major.minor.patch
    val components: List<Int> =
        if (numbers.size > 3) {
            // Only checked when there are more than three numbers; 1025 or more throws
            // IllegalArgumentException during construction.
            require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}." }
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }

    fun isAtLeast(
        major: Int,
        minor: Int,
        patch: Int
    ): Boolean {
        when {
            this.major > major -> return true
            this.major < major -> return false
        }
        when {
            this.minor > minor -> return true
            this.minor < minor -> return false
        }
        // Components after patch play no part here.
        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean {
        // Exact class match: two different subclasses with the same numbers are never equal.
        if (other != null && javaClass == other.javaClass) {
            other as BinaryVersion
            if (major == other.major && minor == other.minor && patch == other.patch && components == other.components) {
                return true
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + components.hashCode()
        return result
    }

    // Components up to the first unknown (-1) one, joined with dots
    final override fun toString(): String {
        // [2, 1, -1, 5] prints "2.1"; an empty array prints "unknown".
        val versions = versionArray.takeWhile { it != -1 }
        return if (versions.isEmpty()) "unknown" else versions.joinToString(separator = ".")
    }
}
