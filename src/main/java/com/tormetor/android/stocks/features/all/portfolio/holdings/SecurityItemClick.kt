/*
 * Click handler bound to one asset: invoking it passes that AssetItem to onAssetClick.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal class SecurityItemClick(
    private val onAssetClick: (AssetItem) -> Unit,
    private val item: AssetItem,
) : () -> Unit {
    override fun invoke() {
        onAssetClick(item)
    }
}
