/*
 * Builds an updated copy of the selected tab's page, writes it into uiState through
 * replaceCurrentTab, and only after that calls search.
 */
package com.tormetor.android.stocks.features.raltatec.search

import search2.SelectableTag

// Toggles the tag in the current tab's selection, then searches again.
internal class SelectableTagClickHandler(private val viewModel: SavingsPlanSearchViewModel) : (SelectableTag) -> Unit {
    override fun invoke(tag: SelectableTag) {
        // Indexes pages with selectedTabIndex, which must lie within the pages list or this line
        // throws.
        val current = viewModel.state.value.pages[viewModel.selectedTabIndex]
        current.copyWith(
            if (tag.tag in current.items) {
                current.items - tag.tag
            } else {
                // A newly selected tag goes to the front: items [b] with tag a becomes [a, b].
                listOf(tag.tag) + current.items
            },
            null,
            null,
        ).let { viewModel.uiState.value = viewModel.state.value.copy(pages = viewModel.replaceCurrentTab(it)) }
        viewModel.search()
    }
}
