/*
 * Holds today's nullable high and low BigMoney values; @Parcelize generates the Parcelable code.
 */
package com.tormetor.android.stocks.domain.model.security

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductStats(val todayHigh: BigMoney?, val todayLow: BigMoney?) : Parcelable
