/*
 * Pairs a price threshold with the tick size that getTickSize returns for limit prices reaching
 * it.
 */
package com.tormetor.android.stocks.domain.model.order

import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class TickSizeRegime(
    val price: BigMoney,
    val tickSize: BigDecimal
) : Parcelable
