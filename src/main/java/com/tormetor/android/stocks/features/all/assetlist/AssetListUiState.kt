/*
 * Bundles the header and content with the savings plan button flag and an optional amount.
 */
package com.tormetor.android.stocks.features.all.assetlist

import java.math.BigDecimal

data class AssetListUiState(
    val header: AssetListHeader,
    val content: AssetListContent,
    val showSavingsPlanButton: Boolean,
    val savingsPlanAmount: BigDecimal?,
)
