/*
 * Retrofit calls that post ex-ante cost requests: order requests go to a path built from
 * securityType and tradingType, and investment plan requests go to the fixed IP segment.
 */
package api

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import fennotia.ExAnteCostInvPlanRequestBody
import fennotia.ExAnteCostOrderRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FennoTiaApi {

    /**
     * Retrofit URL-encodes both strings before placing them into the path.
     */
    @Throws(HttpError::class)
    @POST("/ex-ante-fee-presentation/21/{securityType}/{tradingType}")
    suspend fun submitFennoTiaByType(
        @Path("securityType") securityType: String,
        @Path("tradingType") tradingType: String,
        @Body requestBody: ExAnteCostOrderRequestBody,
    )

    /**
     * The trailing segment is fixed, unlike submitFennoTiaByType.
     */
    @Throws(HttpError::class)
    @POST("/ex-ante-fee-presentation/21/IP")
    suspend fun submitFennoTia(
        @Body requestBody: ExAnteCostInvPlanRequestBody,
    )
}
