/*
 * Records one execution of part of an order: its quantity, time, venue and trade value, plus
 * optional values in the user currency and a settlement date. FX rate, tax and last price default
 * to null.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import java.math.BigDecimal

@Serializable
@Parcelize
data class PartialExecution(
    val id: String,
    @Contextual
    val partialQuantity: BigDecimal,
    @Contextual
    val executionTime: DateTime,
    val executionVenue: String,
    val tradeValue: BigMoney,
    val tradeValueInUserCurrency: BigMoney?,
    @Contextual
    val settlementDate: DateTime?,
    val fxRate: FxRate? = null,
    val taxAmount: BigMoney? = null,
    val lastPrice: BigMoney? = null,
) : Parcelable
