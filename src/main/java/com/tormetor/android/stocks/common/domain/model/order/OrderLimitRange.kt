/*
 * Pairs a LimitBracket with optional upper and lower money bounds, either of which may be null, in
 * a serializable and parcelable value.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderLimitRange(
    val limitBracket: LimitBracket,
    val upperRange: BigMoney?,
    val lowerRange: BigMoney?
) : Parcelable
