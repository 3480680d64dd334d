/*
 * Serializable request body wrapping toggle filters under one field, with a fixed serial name.
 */
package app.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.asset.FilteredAssetsBody")
data class FilteredAssetsBody(
  val filters: ToggleFiltersWrap,
)
