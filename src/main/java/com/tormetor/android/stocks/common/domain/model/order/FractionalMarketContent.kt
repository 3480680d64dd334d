/*
 * Base for trading items that carry fractional rules and list their items through
 * OrderItemsProvider.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("tradingType")
sealed class FractionalMarketContent : TradingItem() , OrderItemsProvider {
    abstract val rules : FractionalRules
}
