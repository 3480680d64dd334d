/*
 * Declares Retrofit write calls to the portfolio-presentation service for users/me. They create
 * and cancel orders, activate US market data, update an account with an amount, post monthly
 * reporting settings and accept the ETF agreement. Only createOrder returns data; the rest return
 * Unit.
 */
package api

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.user.MonthlyReportingPostParameter
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PortfolioPresentationApi {
    @Throws(HttpError::class)
    @POST("/portfolio-presentation/21/users/me/orders")
    suspend fun createOrder(@Body request: OrderRequest): Order

    /**
     * The orderId is URL-encoded into its path segment, so characters such as a slash in it cannot
     * change the route.
     */
    @Throws(HttpError::class)
    @DELETE("/portfolio-presentation/21/users/me/orders/{orderId}")
    suspend fun cancelOrder(@Path("orderId") orderId: String)

    @Throws(HttpError::class)
    @POST("/portfolio-presentation/21/users/me/activateUsMarketData")
    suspend fun activateUsMarketData()

    /**
     * Uses POST rather than PUT. The account ID goes in the path, and the BigMoney amount is the
     * whole body.
     */
    @Throws(HttpError::class)
    @POST("/portfolio-presentation/21/users/me/accounts/{id}")
    suspend fun updateAccount(@Path("id") accountId: String, @Body amount: BigMoney)

    @Throws(HttpError::class)
    @POST("/portfolio-presentation/21/users/me/monthlyTransactionsReporting")
    suspend fun postMonthlyReporting(@Body monthlyReportingPostParameter: MonthlyReportingPostParameter)

    @Throws(HttpError::class)
    @POST("/portfolio-presentation/21/users/me/acceptEtfAgreement")
    suspend fun acceptEtfAgreement()
}
