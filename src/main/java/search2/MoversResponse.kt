/*
 * Serializable response holding lists of gainer and loser securities together with a Filters
 * value.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.asset.Filters
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.Serializable

@Serializable
data class MoversResponse(
    val gainers: List<Security>,
    val losers: List<Security>,
    val filters: Filters,
)
