/*
 * Sealed trading content that adds fractional rules to the fee given to TradingContent.
 */
package com.tormetor.android.stocks.domain.model.order

import com.tormetor.android.stocks.domain.model.money.BigMoney

sealed class FractionalMarketContent(
    override val fee: BigMoney,
    open val fractionalRules: FractionalRules
) : TradingContent(fee)
