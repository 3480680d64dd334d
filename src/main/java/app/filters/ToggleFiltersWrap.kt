/*
 * Holds a single list of ToggleFilter entries, encoded through ToggleFiltersWrapSerializer.
 */
package app.filters

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import kotlinx.serialization.Serializable

@Serializable(
    with = ToggleFiltersWrapSerializer::class,
)
data class ToggleFiltersWrap(
    val toggleFilters: List<ToggleFilter>,
)
