/*
 * Declares one Retrofit GET that loads the portfolio at users/me, with the caller's time-zone ID
 * sent in a Time-Zone header.
 */
package api

import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET
import retrofit2.http.Header

interface PortfolioApi {
    @Throws(HttpError::class)
    @GET("/portfolio-gateway/21/users/me/portfolio")
    suspend fun getPortfolio(@Header("Time-Zone") timeZoneId: String): Portfolio
}
