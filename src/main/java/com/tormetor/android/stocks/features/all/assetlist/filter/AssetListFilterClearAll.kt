/*
 * Unchecks every checked filter item across all sections in one update of the view model's UI
 * state, then calls loadData. Items that are already unchecked keep their instance, so only the
 * changed items are copied.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import kotlinx.coroutines.flow.update

class AssetListFilterClearAll(
    private val viewModel: AssetListFilterViewModel,
) {
    operator fun invoke() {
        viewModel.mutableUiState.update { current ->
            val updatedSections = current.sections.map { section ->
                val updatedItems = section.items.map { item ->
                    if (!item.isChecked) {
                        item
                    } else {
                        item.copy(isChecked = false)
                    }
                }
                section.withItems(updatedItems)
            }
            current.copy(sections = updatedSections)
        }
        viewModel.loadData()
    }
}
