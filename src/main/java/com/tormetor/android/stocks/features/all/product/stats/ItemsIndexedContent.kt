/*
 * Builds the indexed lazy-list item lambda: fetches the stat at that index and draws it, with a
 * divider on every row but the last.
 */
package com.tormetor.android.stocks.features.all.product.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal fun ItemsIndexedContent(
    items: List<ProductStat>,
    block: ProductStats,
    itemModifier: Modifier,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val stat = items[index]
    val showDivider by remember(index, block.stats) {
        derivedStateOf { index != block.stats.lastIndex }
    }
    Stat(stat, showDivider, itemModifier)
}
