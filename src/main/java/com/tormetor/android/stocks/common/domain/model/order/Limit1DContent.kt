/*
 * Describes a limit-order trading item with its fee, limit ranges, collar and tick-size regimes,
 * serialized under LIMIT_ORDER_1D.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("LIMIT_ORDER_1D")
data class Limit1DContent(override val fee : Fee, override val tradingType: TradingType,
                          val limitRange : List<OrderLimitRange>,
                          @Contextual val limitCollar : BigDecimal,
                          val tickSizeRegime : List<TickSizeRegime> = emptyList())
    : TradingItem(), Parcelable
