/*
 * Builds the lazy list of the filter sheet from the sections, the expansion lookup and the two
 * toggle callbacks. isHeaderExpanded is read once per section while the list is built, so a change
 * in expansion only shows once this content runs again. Header taps reach onHeaderToggle with the
 * section id through FilterSectionToggleAction, and item taps go through FilterItemToggleAction to
 * onItemToggle.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Emits every filter section: its header, its items while expanded, and the dividers between sections.
 */
internal class FiltersSectionsContent(
    private val sections: List<AssetListFilterSection>,
    private val isHeaderExpanded: (String) -> Boolean,
    private val onHeaderToggle: (String) -> Unit,
    private val onItemToggle: (itemId: String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        sections.forEachIndexed { index, section ->
            val isExpanded = isHeaderExpanded(section.id)
            val sectionId = section.id
            // Keys are built from the section id, so section ids must be unique in the list; a
            // repeated id would give two items the same key, which lazy lists do not allow.
            lazyListScope.item(
                key = "Section $sectionId",
                content = SectionContent(
                    section = section,
                    isExpanded = isExpanded,
                    onToggle = FilterSectionToggleAction(onHeaderToggle, section)
                )
            )

            if (isExpanded) {
                val sectionItems = section.items

                // Items are added only for an expanded section, so a collapsed section contributes
                // just its header and, where one applies, its divider.
                lazyListScope.items(
                    count = sectionItems.size,
                    key = SectionItemKey(SectionItemKeySelector, sectionItems),
                    contentType = SectionItemContentType(SectionItemDefaultContentType, sectionItems),
                    itemContent = SectionItemsContent(
                        sectionItems = sectionItems,
                        onToggle = FilterItemToggleAction(onItemToggle)
                    )
                )

                // Spacing after the expanded items
                lazyListScope.item(
                    key = "Divider Space $sectionId",
                    content = ReviewListItem.dividerSpace
                )
            }

            // For example, with three sections a divider follows indices 0 and 1 only, so none
            // sits after the last section; a single section gets no divider at all.
            if (sections.lastIndex != index) {
                lazyListScope.item(
                    key = "Divider $sectionId",
                    content = ReviewListItem.divider
                )
            }
        }
    }
}
