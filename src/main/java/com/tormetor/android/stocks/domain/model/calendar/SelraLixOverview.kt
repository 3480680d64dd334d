package com.tormetor.android.stocks.domain.model.calendar

import vo.b_2

/**
 * Holds only the counts, nested under the "overview" key.
 */
data class SelraLixOverview(
    @field:b_2("overview") val overview: SelraLixOverviewData
)
