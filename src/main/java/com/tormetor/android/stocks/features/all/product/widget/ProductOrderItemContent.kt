/*
 * Draws one pending order from a list as a clickable row. The row shows the order's name and value
 * with its state labels, and reports the order's id when tapped.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.product.ProductPendingOrder
import com.tormetor.android.stocks.ui.asset.ItemRow

@Composable
internal fun LazyItemScope.ProductOrderItemContent(
    items: List<ProductPendingOrder>,
    index: Int,
    itemModifier: Modifier,
    onOrderClick: (String) -> Unit,
) {
    // Items are read by position, so index must be valid for items.
    val item = items[index]
    // The click handler is remembered on both the callback and the item, so it is rebuilt only
    // when either one changes. A null state label falls back to an empty string.
    ItemRow(
        name = item.name.resolve(),
        info = item.value.resolve(),
        nameLabel = item.stateLabel?.resolve() ?: "",
        infoLabel = item.state.resolve(),
        modifier = itemModifier,
        onClick = remember(onOrderClick, item) { { onOrderClick(item.id) } },
    )
}
