/*
 * Builds the lazy-list item lambda for a stats block, which draws only the block's header with the
 * given modifier.
 */
package com.tormetor.android.stocks.features.all.product.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun ProductStatsItemContent(
    block: ProductStats,
    itemModifier: Modifier,
): @Composable LazyItemScope.() -> Unit = {
    Header(block.header, itemModifier)
}
