/*
 * Retrofit calls for registration, credential refresh, authorization and magic-link requests; all
 * but requestMagicLink return ServiceCredentials. The paths have no leading slash, so Retrofit
 * appends them to the base URL's path.
 */
package api

import app.auth.model.RefreshCredentialsRequest
import com.tormetor.android.stocks.common.domain.model.auth.AuthBaseEnvelope
import com.tormetor.android.stocks.common.domain.model.auth.RegisterGoogleCredentialsRequest
import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/3/register")
    suspend fun register(@Body request: AuthBaseEnvelope): ServiceCredentials

    @POST("api/3/refresh")
    suspend fun refreshCredentials(@Body request: RefreshCredentialsRequest): ServiceCredentials

    @POST("api/3/authorize")
    suspend fun authorizeWithCredentials(@Body body: RegisterGoogleCredentialsRequest): ServiceCredentials

    /**
     * Posts to the same endpoint as authorizeWithCredentials; the two differ only in the body type
     * they serialize.
     */
    @POST("api/3/authorize")
    suspend fun authorizeWithMagicLink(@Body body: MagicLinkAuthorize): ServiceCredentials

    /**
     * Returns Unit, so a successful call has no response body to read.
     */
    @Throws(HttpError::class)
    @POST("api/3/magic-link")
    suspend fun requestMagicLink(@Body body: Email)
}
