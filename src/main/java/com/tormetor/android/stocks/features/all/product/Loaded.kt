package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.all.product.stats.ProductStats

/**
 * Fully loaded profile state; the position may be null, and pending orders empty, while every other section
 * is always present.
 */
data class Loaded(
    val securityState: SecurityState,
    val positionState: PositionState?,
    val pendingOrders: List<ProductPendingOrder>,
    val glossaryFirstTime: Boolean,
    val stats: List<ProductStats>,
    val restrictionMessage: BoxedString?,
    val showExtendedHours: Boolean,
    val buySellState: BuySellState,
    val savingsPlanState: SavingsPlanState,
    val chartState: ProductChartState
) : ProductProfileUiState

typealias LoadedState = Loaded

/** The product page's state: [ProductNoOpDelegate] while loading, then [Loaded]. */
typealias ProductProfileUiState = ProductDelegate
