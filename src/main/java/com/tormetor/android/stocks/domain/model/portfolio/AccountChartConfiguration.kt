/*
 * Lists the price chart time frames available for the account chart.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import com.tormetor.android.stocks.domain.model.security.PriceChartTimeFrame

data class AccountChartConfiguration(
    val chartTypes: List<PriceChartTimeFrame>
)
