/*
 * Describes a corporate action settled in an asset: the quantity, the price in two currencies plus
 * the rate between them, execution and value dates, and the product's name and ISIN.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * BigDecimal and DateTime fields need contextual serializers registered in the Json configuration,
 * or serialization fails.
 */
@Serializable
@Parcelize
data class AssetCorpAction(
    @Contextual val quantity: BigDecimal,
    val price: BigMoney,
    val priceInUserCurrency: BigMoney,
    val fxRate: FxRate,
    @Contextual val executionDate: DateTime,
    @Contextual val valueDate: DateTime,
    val productName: String,
    val isin: String,
    val description: String
) : Parcelable
