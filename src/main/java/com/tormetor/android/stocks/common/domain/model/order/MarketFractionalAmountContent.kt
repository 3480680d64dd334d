/*
 * Fractional market item that exposes its fractionalRules as rules and its collar list as items.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("MARKET_FRACTIONAL_AMOUNT")
data class MarketFractionalAmountContent(override val tradingType: TradingType,
                                         override val fee: Fee,
                                         val collar : List<OrderMarketCollar> = emptyList(),
                                         val fractionalRules : FractionalRules) : FractionalMarketContent() , Parcelable {
    /**
     * Forwards to fractionalRules, so callers of the base type read the same object.
     */
    override val rules: FractionalRules
        get() = fractionalRules
    override val items: List<OrderMarketCollar> get() = collar
}
