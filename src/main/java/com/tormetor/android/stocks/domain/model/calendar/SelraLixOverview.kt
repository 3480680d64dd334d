/*
 * Wraps the event counts held under the "overview" JSON key.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.google.gson.annotations.SerializedName as b_2

data class SelraLixOverview(
    @field:b_2("overview") val overview: SelraLixOverviewData
)
