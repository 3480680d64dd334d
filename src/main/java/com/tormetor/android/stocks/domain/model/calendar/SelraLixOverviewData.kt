/*
 * Counts of earnings and ex-dividend events, read as plain integers.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.google.gson.annotations.SerializedName as b_2

data class SelraLixOverviewData(
    @field:b_2("earningsCount") val earningsCount: Int,
    @field:b_2("exDividendCount") val exDividendsCount: Int
)
