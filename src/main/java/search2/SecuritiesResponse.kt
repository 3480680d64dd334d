/*
 * Decodes a body whose securities field holds a Security list.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.Serializable

@Serializable
data class SecuritiesResponse(
    val securities: List<Security>
)
