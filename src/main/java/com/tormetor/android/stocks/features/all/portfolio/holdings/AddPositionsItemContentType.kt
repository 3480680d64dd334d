/*
 * Turns a per-asset content type function into the index-based form a lazy list asks for, by
 * looking the asset up in the captured list.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal class AddPositionsItemContentType(
    private val contentType: (AssetItem) -> Any?,
    private val items: List<AssetItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
