package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.Serializable

@Serializable
@ClassDiscriminator("tradingType")
sealed class FractionalMarketContent : TradingItem() , OrderItemsProvider {
    /**
     * Every fractional subtype must expose its rules here.
     */
    abstract val rules : FractionalRules
}
