/*
 * Retrofit calls for account value charts: one fetches the chart type configuration, the other
 * fetches chart data for a type string sent as the type query parameter.
 */
package api

import app.portfolio.serialization.AccountChartConfiguration
import app.portfolio.serialization.AccountChartData
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountValueApi {
    @Throws(HttpError::class)
    @GET("/account-value-data/21/users/me/account-value/chart/types")
    suspend fun getAccountValueChartTypes(): AccountChartConfiguration

    @Throws(HttpError::class)
    @GET("/account-value-data/21/users/me/account-value/chart")
    suspend fun getAccountValueChart(
        @Query("type") type: String,
    ): AccountChartData
}
