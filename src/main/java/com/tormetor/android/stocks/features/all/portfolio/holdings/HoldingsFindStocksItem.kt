/*
 * Shows the empty-holdings message as a list item with vertical padding, using onFindStocksClick
 * as its callback.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import com.tormetor.android.stocks.ui.theme.Dimens

internal class HoldingsFindStocksItem(
    private val onFindStocksClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val paddingModifier = Modifier.padding(vertical = Dimens.spacingVertical)
        // Unlike EmptyHoldingsMessageContent, this builds the modifier here rather than taking it
        // from the caller.
        emptyHoldingsMessage(onFindStocksClick, modifier = paddingModifier)
    }
}
