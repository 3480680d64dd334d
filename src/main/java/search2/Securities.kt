/*
 * Groups search results by asset class, and each of the EQTY, ETF, ETC and CRYPTO keys decodes to
 * its own list.
 */
package search2

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class Securities(
    @SerialName("EQTY") val eqty: List<SecuritySearchResult>,
    @SerialName("ETF") val etf: List<SecuritySearchResult>,
    @SerialName("ETC") val etc: List<SecuritySearchResult>,
    @SerialName("CRYPTO") val crypto: List<SecuritySearchResult>
)
