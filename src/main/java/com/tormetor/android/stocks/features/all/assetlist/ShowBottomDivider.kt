/*
 * Returns true only when this section has a divider and the section at index + 1 lacks one or does
 * not exist.
 */
package com.tormetor.android.stocks.features.all.assetlist

class ShowBottomDivider(
    private val section: AssetListSection,
    private val uiState: AssetListContent,
    private val index: Int,
) {
    operator fun invoke(): Boolean =
        section.divider && uiState.sections.getOrNull(index + 1)?.divider != true

}
