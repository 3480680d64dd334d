/*
 * Pairs the exchange rate applied with the amount it produced.
 */
package com.tormetor.android.stocks.domain.model.money

data class ExchangeResult(
    val exchangeRate: ExchangeRate,
    val exchangedAmount: BigMoney
)
