/*
 * Maps a list index to a key by applying the key function to the item at that index.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

class AssetSectionsItemKey(
    private val key: (AssetItem) -> Any,
    private val items: List<AssetItem>
) {

    operator fun invoke(index: Int) = key(items[index])
}
