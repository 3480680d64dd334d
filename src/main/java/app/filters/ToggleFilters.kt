/*
 * Groups ToggleFilter entries under an id and a display name, with encoding handled by
 * ToggleFiltersSerializer.
 */
package app.filters

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import kotlinx.serialization.Serializable

@Serializable(
    with = ToggleFiltersSerializer::class,
)
data class ToggleFilters(
    val id: String,
    val displayName: String,
    val filters: List<ToggleFilter>,
)
