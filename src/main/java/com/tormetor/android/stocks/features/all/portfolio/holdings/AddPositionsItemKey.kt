/*
 * Maps a list index to the key of the asset at that position, by applying the key function to
 * items[index].
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal class AddPositionsItemKey(
    private val key: (AssetItem) -> Any,
    private val items: List<AssetItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
