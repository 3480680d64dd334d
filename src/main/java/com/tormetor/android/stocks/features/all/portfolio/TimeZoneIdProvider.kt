/*
 * Fetches the portfolio from the API, reading the device's default time zone id anew on each call.
 */
package com.tormetor.android.stocks.features.all.portfolio

import api.PortfolioApi
import java.util.TimeZone

class TimeZoneIdProvider(val service: PortfolioApi) : GetPortfolioUseCase {

    override suspend fun getTimeZoneId() = service.getPortfolio(TimeZone.getDefault().id)

}
