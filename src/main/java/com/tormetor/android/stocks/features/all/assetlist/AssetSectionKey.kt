/*
 * Keys each item by the section label's value as text followed by the item id. A null label gives
 * the prefix "null".
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

class AssetSectionKey(private val section: AssetListSection) {
    operator fun invoke(item: AssetItem) =
        section.label?.value.toString() + item.id
}
