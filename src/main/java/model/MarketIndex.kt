package model

/**
 * A market index shown as a chip on Discover: its Contentful id, its name and the id of its flag
 * drawable, null when there is none.
 */
data class MarketIndex(
    val id: String,
    val name: String,
    val icon: Int?,
)
