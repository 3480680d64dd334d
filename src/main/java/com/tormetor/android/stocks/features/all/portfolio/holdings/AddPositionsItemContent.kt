/*
 * Renders one asset row of a lazy list by index: the index picks an AssetItem from the captured
 * list, and the content lambda runs with the stored LazyListScope as its receiver.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal class AddPositionsItemContent(
    private val items: List<AssetItem>,
    private val itemContent: @Composable LazyListScope.(AssetItem) -> Unit,
    private val scope: LazyListScope,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items; an index outside it throws IndexOutOfBoundsException.
        val item = items[index]
        itemContent(scope, item)
    }
}
