/*
 * Captures one market index, its no-argument click callback and its modifier. On each invocation
 * it calls MarketIndexChip with them, ignoring the changed flags.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.MarketIndex

/**
 * Recomposes [MarketIndexChip] with the captured arguments.
 *
 * @see MarketIndexChip
 */
private class MarketIndexChipWrapper(
    private val index: MarketIndex,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        MarketIndexChip(index, onClick, modifier)
    }
}
