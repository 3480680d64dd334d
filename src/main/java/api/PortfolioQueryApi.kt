/*
 * Declares Retrofit read calls split across two services. Order details, order configuration and
 * the user profile come from portfolio-query; the logbook and the first-order state come from
 * history-query. The two logbook calls share one path and differ only in the query parameters they
 * send.
 */
package api

import com.tormetor.android.stocks.common.domain.model.logbook.Logbook
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.common.domain.model.user.UserFirstOrderState
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PortfolioQueryApi {
    @Throws(HttpError::class)
    @GET("/portfolio-query/21/users/me/orders/{id}/details")
    suspend fun getOrderDetails(@Path("id") orderId: String): OrderUpdate

    /**
     * Retrofit leaves out a query parameter whose value is null, but limit is always sent. For
     * example, before=null, limit=20 and isin=null request just limit=20.
     */
    @Throws(HttpError::class)
    @GET("/history-query/21/users/me/logbook")
    suspend fun getLogbook(
        @Query("before") before: String?,
        @Query("limit") limit: Int,
        @Query("isin") isin: String?
    ): Logbook

    @Throws(HttpError::class)
    @GET("/history-query/21/users/me/logbook")
    suspend fun getLogbookById(@Query("id") id: String): Logbook

    /**
     * The stockId argument is sent under the query name isin, and direction is passed through as a
     * plain string.
     */
    @Throws(HttpError::class)
    @GET("/portfolio-query/21/users/me/ordersConfiguration")
    suspend fun getOrderConfiguration(
        @Query("isin") stockId: String,
        @Query("direction") direction: String
    ): OrderConfiguration

    @Throws(HttpError::class)
    @GET("/history-query/21/firstOrderCreatedState")
    suspend fun getFirstOrderCreatedState(): UserFirstOrderState

    @Throws(HttpError::class)
    @GET("/portfolio-query/21/users/profile")
    suspend fun getUserProfile(): UpdateUserResponse
}
