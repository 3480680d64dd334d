/*
 * Key function for asset rows that keys each AssetItem by its id; Compose lazy lists require keys
 * to be unique.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal object AddPositionsKey : (AssetItem) -> Any {
    override fun invoke(listItem: AssetItem): Any {
        return listItem.id
    }
}
