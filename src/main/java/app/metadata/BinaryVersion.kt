/*
 * Stores a dotted version number and answers ordering and compatibility questions about it. A
 * missing major, minor or patch part becomes -1, which the comparisons and toString treat as
 * absent.
 */
package app.metadata

/**
 * Holds a binary version and the logic to check its compatibility.
 */
abstract class BinaryVersion(
    vararg numbers: Int
) {
    val numbers: IntArray
    val major: Int
    val minor: Int
    val patch: Int

    /** Version components after the patch number. */
    val extra: List<Int>

    init {
        this.numbers = numbers
        this.major = numbers.getOrElse(0) { -1 }
        this.minor = numbers.getOrElse(1) { -1 }
        this.patch = numbers.getOrElse(2) { -1 }
        // toList copies the slice, so extra does not see later changes to the numbers array.
        this.extra = if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList()
        else emptyList()
    }

    /**
     * Compares field by field and stops at the first difference, so 1.3.0 is at least 1.2.9
     * because the minor decides.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    /**
     * With major 0 the minors must match exactly, so 0.3 is compatible only with 0.3. Otherwise
     * the majors must match and ours may have a newer minor: 1.2 is compatible with 1.5 but not
     * with 1.1 or 2.0.
     */
    fun isCompatible(ourVersion: BinaryVersion): Boolean {
        if (major == 0)
            return ourVersion.major == 0 && minor == ourVersion.minor
        return major == ourVersion.major && minor <= ourVersion.minor
    }

    final override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Equal only for the same concrete subclass with equal major, minor, patch and extra.
        if (this::class == other::class) {
            val otherVersion = other as BinaryVersion
            return this.major == otherVersion.major && minor == otherVersion.minor && patch == otherVersion.patch && this.extra == otherVersion.extra
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }

    final override fun toString(): String {
        // Printing stops at the first -1: numbers 1, 2 give 1.2, and no numbers give unknown.
        val subList = numbers.takeWhile { it != -1 }
        return if (subList.isEmpty()) "unknown" else subList.joinToString(".")
    }
}
