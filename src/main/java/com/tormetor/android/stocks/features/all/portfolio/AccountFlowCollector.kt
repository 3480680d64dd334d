/*
 * Adapts an account flow to the portfolio event stream by wrapping each emitted account in a cash
 * balance event.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountFlowCollector(
    val upstream: FlowCollector<PortfolioPlaceholder>
) : FlowCollector<Account> {

    override suspend fun emit(value: Account) {
        upstream.emit(CashBalanceEvent(value))
    }
}
