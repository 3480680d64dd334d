/*
 * Declares Retrofit calls that POST a request body to the ex-ante-fee PDF generator and return the
 * raw response. One call puts the security type and trading type in the path, and the other uses
 * the fixed IP segment with a different body type.
 */
package api

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import fennotia.ExAnteCostInvPlanRequestBody
import fennotia.ExAnteCostOrderRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface FennoTiaApi2 {
    @Throws(HttpError::class)
    @Streaming
    @POST("/pdf-generator-service/21/ex-ante-fee/{securityType}/{tradingType}")
    @Headers("Accept: application/pdf,application/json")
    suspend fun getFennoTiaBySecurityType(
        @Path("securityType") securityType: String,
        @Path("tradingType") tradingType: String,
        @Body requestBody: ExAnteCostOrderRequestBody
    ): ResponseBody

    @Throws(HttpError::class)
    @Streaming
    @POST("/pdf-generator-service/21/ex-ante-fee/IP")
    @Headers("Accept: application/pdf,application/json")
    suspend fun getFennoTiaIp(
        @Body requestBody: ExAnteCostInvPlanRequestBody
        ): ResponseBody
}
