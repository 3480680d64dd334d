package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Contains information related to the [Order.tradingType].
 *
 * New subclasses are defined in respect to the [TradingType].
 */
@Serializable
@JsonClassDiscriminator("tradingType")
sealed class TradingItem : Parcelable {
    /**
     * In JSON, the "tradingType" key named by the class annotation selects the subclass.
     */
    abstract val tradingType: TradingType
    abstract val fee: Fee
}
