/*
 * Gives every asset item the same content type, "ITEM", whatever item is passed.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal object AssetSectionItemType {
    operator fun invoke(item: AssetItem) = "ITEM"
}
