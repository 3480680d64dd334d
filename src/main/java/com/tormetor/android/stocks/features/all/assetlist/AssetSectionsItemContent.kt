/*
 * Turns an index into the matching entry of the given list and draws it with the supplied item
 * composable. An index outside the list throws IndexOutOfBoundsException.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

class AssetSectionsItemContent(
    private val items: List<AssetItem>,
    private val assetItem: @Composable LazyItemScope.(item: AssetItem) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        assetItem(item)
    }
}
