/*
 * Serializable holder for a list of toggle filters, under a fixed serial name.
 */
package app.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.asset.AdvancedFilters")
data class AdvancedFilters(
  val toggleFilters: List<ToggleFilters>,
)
