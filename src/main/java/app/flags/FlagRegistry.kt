/*
 * Keeps a set of flag names and copies each group entry into a LinkedHashMap in the given map's
 * iteration order; DEFAULT is empty.
 */
package app.flags

class FlagRegistry(
    val flags: Set<String>,
    groups: Map<String, Set<String>>
) {

    val flagGroups: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>().apply {
        for ((key, value) in groups) {
            put(key, value)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = FlagRegistry(emptySet(), emptyMap())
    }
}
