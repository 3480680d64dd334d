/*
 * Pairs a Bracket, such as PercentileBracket, with optional upper and lower money bounds that may
 * each be null.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderMarketCollar(
    val orderLimit: Bracket,
    val upperRange: BigMoney?,
    val lowerRange: BigMoney?
) : Parcelable
