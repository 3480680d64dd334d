/*
 * Pairs an investment item with a savings plan action as the payload for navigating to that stock.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction

internal data class NavigateToStock(
    val item: InvestmentItem,
    val action: SavingsPlanAction,
)
