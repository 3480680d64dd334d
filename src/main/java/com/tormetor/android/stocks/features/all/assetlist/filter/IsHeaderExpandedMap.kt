/*
 * Builds a new observable map from each section id to whether that header starts expanded. It is
 * computed once from the view model's current UI state.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class IsHeaderExpandedMap(
    private val viewModel: AssetListFilterViewModel,
) : () -> SnapshotStateMap<String, Boolean> {
    override fun invoke(): SnapshotStateMap<String, Boolean> {
        // Only this single read is used, so later UI state changes do not reach the returned map.
        val uiState = viewModel.uiState.value

        // A section header starts expanded when any of its items is checked.
        return SnapshotStateMap<String, Boolean>().apply {
            // Sections that share an id are merged. For example, two "type" sections with items
            // [unchecked] and [checked] give "type" to true, and a section with no items gives
            // false.
            putAll(uiState.sections
                .groupBy { filterSection -> filterSection.id }
                .mapValues { (_, filterSectionVersions) ->
                    filterSectionVersions
                        .flatMap { filterSectionVersion -> filterSectionVersion.items }
                        .let { filterSectionItems ->
                            filterSectionItems.isNotEmpty() &&
                                filterSectionItems.any { it.isChecked }
                        }
                }
            )
        }
    }
}
