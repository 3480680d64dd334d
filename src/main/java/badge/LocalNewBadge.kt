/*
 * Records whether the badge with a given id has been seen.
 */
package badge

data class LocalNewBadge(
    val id: String,
    val seen: Boolean
)
