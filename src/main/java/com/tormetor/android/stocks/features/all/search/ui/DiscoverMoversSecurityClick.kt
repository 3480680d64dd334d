/*
 * Binds one AssetItem to a click callback, giving a no-argument lambda that reports that item when
 * called.
 */
package com.tormetor.android.stocks.features.all.search.ui

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

private class DiscoverMoversSecurityClick(
    private val onSecurityClick: (AssetItem) -> Unit,
    private val item: AssetItem,
) : () -> Unit {
    override fun invoke() {
        onSecurityClick(item)
    }
}
