package com.tormetor.android.stocks.features.all.search.ui

import model.MarketIndex

/**
 * Click handler for a single market index inside DiscoverMarketIndices.
 *
 * @see DiscoverMarketIndices
 */
private class MarketIndexClick(
    private val onClick: (MarketIndex) -> Unit,
    private val index: MarketIndex
) : Function0<Unit> {
    override fun invoke() {
        // Binds one index so a chip can take a plain () -> Unit handler.
        onClick.invoke(index)
    }
}
