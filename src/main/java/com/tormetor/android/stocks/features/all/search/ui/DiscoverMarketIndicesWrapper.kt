/*
 * Captures the market index list, the per-index click callback and the modifier, and on each
 * invocation calls DiscoverMarketIndices with them. The changed argument is ignored, so the call
 * is repeated every time.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.MarketIndex

/**
 * Recomposes [DiscoverMarketIndices] with the captured arguments.
 *
 * @see DiscoverMarketIndices
 */
private class DiscoverMarketIndicesWrapper(
    private val marketIndices: List<MarketIndex>,
    private val onClick: (MarketIndex) -> Unit,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        DiscoverMarketIndices(marketIndices, onClick, modifier)
    }
}
