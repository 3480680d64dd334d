/*
 * Exposes the chart state's current marketState as a no-argument function, so it can serve as a
 * derivedStateOf calculation.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState

internal class MarketStateProvider(
    private val chartState: State<ProductChartState>,
) : () -> MarketState {
    override fun invoke() = chartState.value.marketState
}
