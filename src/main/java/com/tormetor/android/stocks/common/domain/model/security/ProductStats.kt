/*
 * Parcelable, serializable pair of the day's high and low prices as BigMoney; either may be null.
 */
package com.tormetor.android.stocks.common.domain.model.security

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ProductStats(
    val todayHigh: BigMoney?,
    val todayLow: BigMoney?,
) : Parcelable
