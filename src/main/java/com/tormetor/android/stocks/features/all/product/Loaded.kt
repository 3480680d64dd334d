package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * Fully loaded profile state; position and pending orders may be null, while every other section
 * is always present.
 */
internal data class Loaded(
    val securityState: SecurityState,
    val positionState: PositionState?,
    val pendingOrders: List<PortfolioPosition>?,
    val glossaryFirstTime: Boolean,
    val stats: List<Stat>,
    val restrictionMessage: BoxedString?,
    val showExtendedHours: Boolean,
    val buySellState: BuySellState,
    val savingsPlanState: SavingsPlanState,
    val chartState: ProductChartState
) : ProductProfileUiState
