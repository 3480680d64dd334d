package com.tormetor.android.stocks.features.all.assetlist.filter

/**
 * Toggles the header of the given section.
 */
internal class FilterSectionToggleAction(
    private val onHeaderToggle: (String) -> Unit,
    private val section: AssetListFilterSection
) : () -> Unit {
    /**
     * Passes only the id, which matches the id-keyed isHeaderExpanded lookup.
     */
    override fun invoke() {
        onHeaderToggle(section.id)
    }
}
