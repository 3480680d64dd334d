package com.tormetor.android.stocks.common.utils.format.nocurrency

import com.tormetor.android.stocks.common.domain.model.money.FxRate

/** The rate's text, e.g. "1 EUR = 1.0850 USD" (the marked-up rate when there is one); null without a rate or an exchange. */
fun fxRateText(fxRate: FxRate?, formatter: NoCurrencyFormatter): String? {
    val fx = fxRate ?: return null
    val pair = fx.currencyPair.takeIf { it.length == 6 && it.take(3) != it.drop(3) } ?: return null
    return "1 ${pair.take(3)} = ${formatter.formatNoCurrency(fx.markedUpExchangeRate ?: fx.rawExchangeRate, fx.decimals)} ${pair.drop(3)}"
}
