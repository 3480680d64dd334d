/*
 * Serializable response pairing a filtered result count with its advanced filters, under a fixed
 * serial name.
 */
package app.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.asset.FilteredAssetsResponse")
data class FilteredAssetsResponse(
  val filteredResults: Int,
  val filters: AdvancedFilters,
)
