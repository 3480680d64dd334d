/*
 * Binds a carousel and one of its items to the shared asset-click callback, turning the
 * two-argument callback into a no-argument action for a single cell.
 */
package com.tormetor.android.stocks.features.all.search.ui

import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import search2.ContentAssetItemCarousel

internal class AssetClickAction(
    private val onAssetClick: (ContentAssetItemCarousel, ContentAssetItem) -> Unit,
    private val list: ContentAssetItemCarousel,
    private val item: ContentAssetItem,
) : () -> Unit {

    override fun invoke() = onAssetClick(list, item)
}
