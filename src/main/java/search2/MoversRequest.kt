/*
 * Request body that sends a Filters value under the key filters.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.asset.Filters
import kotlinx.serialization.Serializable

@Serializable
data class MoversRequest(val filters: Filters)
