/*
 * Renders the buy and sell buttons as one lazy-list entry, followed by a vertical gap. It reads
 * the current BuySellState from the shared State holder and passes both click callbacks on
 * unchanged.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import composeitem.ComposeHolder
import com.tormetor.android.stocks.ui.theme.Dimens

internal class BuySellItem(
    private val onBuyClick: () -> Unit,
    private val onSellClick: () -> Unit,
    private val buySellState: State<BuySellState>,
) : ComposeHolder {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // Reading buySellState.value here, during composition, makes this entry recompose whenever
        // the holder gets a new value.
        buyAndSellButtons(
            buySellState = buySellState.value,
            onBuyClick = onBuyClick,
            onSellClick = onSellClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        )
        Spacer(
            modifier = Modifier.height(Dimens.spacingMedium)
        )
    }
}
