/*
 * Maps a list index to a content type by taking the item at that index and passing it to the given
 * function.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

class AssetSectionsItemContentType(
    private val contentType: (AssetItem) -> Any,
    private val items: List<AssetItem>
) {

    operator fun invoke(index: Int) = contentType(items[index])
}
