package search2

import kotlinx.serialization.Serializable

/**
 * JSON keys match these property names exactly, since none is renamed.
 */
@Serializable
data class Securities(
    val eqty: List<SecuritySearchResult>,
    val etf: List<SecuritySearchResult>,
    val etc: List<SecuritySearchResult>,
    val crypto: List<SecuritySearchResult>
)
