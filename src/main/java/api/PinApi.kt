/*
 * Retrofit calls that create, authorize and reset a PIN; the first two take a raw OkHttp
 * RequestBody, so the caller builds the encoded payload.
 */
package api

import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PinApi {
    @POST("/authorization/21/users/me/pin")
    suspend fun createPin(
        @Body pin: RequestBody
    )

    @POST("/authorization/21/users/me/authorize")
    suspend fun authorizePin(
        @Body pin: RequestBody
    ): PinAuthorizationResponse

    @POST("/authorization/21/users/me/pin/reset")
    suspend fun resetPin()
}
