/*
 * Flips the checked state of the filter item with the given id in one UI state update, then calls
 * loadData.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import kotlinx.coroutines.flow.update

class AssetListFilterToggleItem(
    private val viewModel: AssetListFilterViewModel,
) {
    operator fun invoke(id: String) {
        viewModel.mutableUiState.update { current ->
            val updatedSections = current.sections.map { section ->
                val updatedItems =
                    section.items.map { item ->
                        if (item.id == id) {
                            // For example, toggling id "a" turns its isChecked from false to true.
                            // Matching items flip in every section, and an unknown id changes
                            // nothing.
                            item.copy(isChecked = !item.isChecked)
                        } else {
                            item
                        }
                    }
                section.withItems(updatedItems)
            }
            current.copy(sections = updatedSections)
        }

        viewModel.loadData()
    }
}
