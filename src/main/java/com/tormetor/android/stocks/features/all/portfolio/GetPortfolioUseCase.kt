package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio

/**
 * Loads the user's portfolio. The widget controller reads it as getPortfolio; the account details
 * read the same call as getTimeZoneId, after the zone that [TimeZoneIdProvider] sends with it.
 */
interface GetPortfolioUseCase {
    suspend fun getTimeZoneId(): Portfolio

    suspend fun getPortfolio(): Portfolio = getTimeZoneId()
}
