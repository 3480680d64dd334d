/*
 * Describes a corporate action paid in cash: the amount in two currencies plus the rate between
 * them, process and value dates, and the product's name and ISIN.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both DateTime fields need a contextual serializer registered in the Json configuration, or
 * serialization fails.
 */
@Serializable
@Parcelize
data class CashCorpAction(
    val amount: BigMoney,
    val amountInProductCurrency: BigMoney,
    val fxRate: FxRate,
    @Contextual val processDate: DateTime,
    @Contextual val valueDate: DateTime,
    val productName: String,
    val isin: String,
    val description: String
) : Parcelable
